// Stand-in for AMap's map SDK (BitmapDescriptor): the real SDK needs its native renderer and online services, which can't run here.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** A marker icon: a drawable resource id or a bitmap drawn from a view. */
public final class BitmapDescriptor {

    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
