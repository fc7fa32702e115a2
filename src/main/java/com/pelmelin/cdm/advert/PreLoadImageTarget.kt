/*
 * A Glide target that hands each loaded bitmap to a callback, and passes null when loading fails
 * or the resource is cleared.
 */
package com.pelmelin.cdm.advert

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PreLoadImageTarget : CustomTarget<Bitmap>() {
    /**
     * Must be assigned before any load completes, or the first callback throws.
     */
    lateinit var callback: (bitmap: Bitmap?) -> Unit

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        callback(null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        callback(null)
    }
}
