/*
 * Satisfies its contract entirely through BasePresenter and declares no requests or methods.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.app.mvp.contracts.BigImageCommonFragmentContract;
import com.caldano.framework.base.mvp.BasePresenter;

public class BigImageCommonFragmentPresenter extends BasePresenter<BigImageCommonFragmentContract.View> implements BigImageCommonFragmentContract.Presenter {

}
