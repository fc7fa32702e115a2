/*
 * Callback pair an owner implements so that a refresh can be started and finished from elsewhere.
 */
package com.pelmelin.cdm.app.ui.callback;

public interface ActiveLoadingCallBack {

    void finishRefresh();

    void startRefresh();
}
