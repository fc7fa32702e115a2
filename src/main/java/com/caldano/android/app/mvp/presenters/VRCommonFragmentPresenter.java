/*
 * Ties VRCommonFragmentContract's view to BasePresenter without adding any requests or logic of
 * its own.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.app.mvp.contracts.VRCommonFragmentContract;
import com.caldano.framework.base.mvp.BasePresenter;

public class VRCommonFragmentPresenter extends BasePresenter<VRCommonFragmentContract.View> implements VRCommonFragmentContract.Presenter {
}
