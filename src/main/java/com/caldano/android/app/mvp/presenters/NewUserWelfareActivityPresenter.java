/*
 * Presenter for the new-user welfare screen that declares no members and only ties BasePresenter
 * to this screen's contract.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.app.mvp.contracts.NewUserWelfareActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;

public class NewUserWelfareActivityPresenter extends BasePresenter<NewUserWelfareActivityContract.View> implements NewUserWelfareActivityContract.Presenter {

}
