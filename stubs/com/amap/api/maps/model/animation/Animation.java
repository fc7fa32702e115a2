// Stand-in for AMap's map SDK (marker Animation): the real SDK needs its native renderer and online services, which can't run here.
package com.amap.api.maps.model.animation;

/** A marker animation; the stand-in draws nothing, so an animation ends as soon as it starts. */
public abstract class Animation {

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
