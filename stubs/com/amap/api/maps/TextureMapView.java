// Stand-in for AMap's map SDK (TextureMapView): the real SDK needs its native renderer and online services, which can't run here.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

/** The texture-backed map view; here the same plain view as {@link MapView}. */
public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
