/*
 * Ties NewUserWelfareActivityContract.View to BasePresenter and declares no methods, so all its
 * behavior comes from BasePresenter.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.app.mvp.contracts.NewUserWelfareActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class NewUserWelfareActivityPresenter extends BasePresenter<NewUserWelfareActivityContract.View> implements NewUserWelfareActivityContract.Presenter {

}
