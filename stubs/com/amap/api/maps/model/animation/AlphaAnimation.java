// Stand-in for AMap's map SDK (AlphaAnimation): the real SDK needs its native renderer and online services, which can't run here.
package com.amap.api.maps.model.animation;

/** Fades a marker from one alpha to another. */
public class AlphaAnimation extends Animation {

    private final float fromAlpha;
    private final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }
}
