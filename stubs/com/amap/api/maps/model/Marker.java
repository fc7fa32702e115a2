// Stand-in for AMap's map SDK (Marker): the real SDK needs its native renderer and online services, which can't run here.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

import java.util.function.Consumer;

/**
 * A point on the map. Its state is kept here; the map that made it hears of every change through
 * the consumer it passed in (to keep its list and the shown info window up to date).
 */
public final class Marker {

    private final Consumer<Marker> changed;
    private final boolean infoWindowEnable;
    private volatile LatLng position;
    private volatile String title;
    private volatile Object object;
    private volatile boolean visible = true;
    private volatile boolean draggable;
    private volatile boolean removed;
    private volatile boolean infoWindowShown;
    private Animation animation;
    private Animation.AnimationListener animationListener;

    public Marker(MarkerOptions options, Consumer<Marker> changed) {
        this.changed = changed;
        this.position = options.position;
        this.infoWindowEnable = options.infoWindowEnable;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        changed.accept(this);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        changed.accept(this);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed.accept(this);
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isRemoved() {
        return removed;
    }

    /** Takes the marker off its map; a removed marker stays removed. */
    public void remove() {
        if (removed) {
            return;
        }
        removed = true;
        infoWindowShown = false;
        changed.accept(this);
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Shows this marker's info window (the map shows one at a time), unless the options disabled it. */
    public void showInfoWindow() {
        if (removed || !infoWindowEnable) {
            return;
        }
        infoWindowShown = true;
        changed.accept(this);
    }

    public void hideInfoWindow() {
        if (!infoWindowShown) {
            return;
        }
        infoWindowShown = false;
        changed.accept(this);
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    /** Nothing is drawn, so the animation starts and ends at once; false when no animation is set. */
    public boolean startAnimation() {
        if (animation == null) {
            return false;
        }
        Animation.AnimationListener listener = animationListener;
        if (listener != null) {
            listener.onAnimationStart();
            listener.onAnimationEnd();
        }
        return true;
    }

    @Override
    public String toString() {
        return "Marker{title=" + title + ", position=" + position + (removed ? ", removed" : "") + "}";
    }
}
