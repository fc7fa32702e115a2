/*
 * Builds a LoadSir builder that already has the error, empty, progress-loading and network
 * callbacks registered. A LoadService made from it can then switch to any of those four layouts by
 * class.
 */
package com.pelmelin.framework.common.util.paging.util;

import com.kingja.loadsir.core.LoadSir;
import com.pelmelin.framework.common.util.paging.callback.EmptyCallback;
import com.pelmelin.framework.common.util.paging.callback.ErrorCallback;
import com.pelmelin.framework.common.util.paging.callback.NetworkCallback;
import com.pelmelin.framework.common.util.paging.callback.ProgressLoadingCallback;

public class LoadSirHelper {

    /**
     * Returns a fresh builder on each call, so a caller can add more callbacks or set a default
     * before building.
     */
    public static LoadSir.Builder createBuilder() {
        return new LoadSir.Builder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ProgressLoadingCallback())
                .addCallback(new NetworkCallback());
    }
}
