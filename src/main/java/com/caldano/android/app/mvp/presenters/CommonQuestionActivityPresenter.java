/*
 * Relies wholly on BasePresenter to meet its contract and adds no requests or methods.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.app.mvp.contracts.CommonQuestionActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;

public class CommonQuestionActivityPresenter extends BasePresenter<CommonQuestionActivityContract.View> implements CommonQuestionActivityContract.Presenter {

}
