/*
 * A shared bitmap callback that discards every result, including null.
 */
package com.pelmelin.cdm.advert

import android.graphics.Bitmap

internal object PreLoadImageCallback : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        //ignore
    }

}
