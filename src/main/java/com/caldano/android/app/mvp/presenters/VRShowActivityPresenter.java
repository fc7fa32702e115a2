/*
 * Ties VRShowActivityContract's view to BasePresenter without adding any requests or logic of its
 * own.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.app.mvp.contracts.VRShowActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;

public class VRShowActivityPresenter extends BasePresenter<VRShowActivityContract.View> implements VRShowActivityContract.Presenter {
}
