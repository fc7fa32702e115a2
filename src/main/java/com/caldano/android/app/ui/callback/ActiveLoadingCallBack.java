/*
 * Lets a child list fragment tell its host when loading starts and when it has finished, so the
 * host can update its refresh layout.
 */
package com.caldano.android.app.ui.callback;

public interface ActiveLoadingCallBack {
    void finishLoading();
    void startLoading();

}
