package com.caldano.android.app.mvp.presenters;

import com.caldano.android.app.mvp.contracts.SetPhoneActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;

/**
 * Presenter for setting a phone. It adds nothing to BasePresenter.
 */
public class SetPhoneActivityPresenter extends BasePresenter<SetPhoneActivityContract.View> implements SetPhoneActivityContract.Presenter {

}
