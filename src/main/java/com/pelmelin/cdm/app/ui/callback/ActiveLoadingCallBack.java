package com.pelmelin.cdm.app.ui.callback;

public interface ActiveLoadingCallBack {

    void showLoading();

    void hideLoading();
}
