/*
 * Binds the common question view contract to BasePresenter and defines no methods of its own.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.app.mvp.contracts.CommonQuestionActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class CommonQuestionActivityPresenter extends BasePresenter<CommonQuestionActivityContract.View> implements CommonQuestionActivityContract.Presenter {
}
