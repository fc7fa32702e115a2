/*
 * Binds the feedback view contract to BasePresenter and adds no methods of its own.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.app.mvp.contracts.FeedbackActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class FeedbackActivityPresenter extends BasePresenter<FeedbackActivityContract.View> implements FeedbackActivityContract.Presenter {
}
