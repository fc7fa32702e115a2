/*
 * Observes File emissions; both overrides only forward to SimpleObserver and add no handling.
 */
package com.pelmelin.cdm.advert

import com.pelmelin.framework.common.compat.rx2.SimpleObserver

import java.io.File

class PreLoadImageObserver internal constructor() : SimpleObserver<File>() {

    override fun onNext(t: File) {
        super.onNext(t)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }
}
