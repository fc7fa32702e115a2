/*
 * Ties MyMessageActivityContract.View to BasePresenter and declares no methods, so all behavior
 * comes from BasePresenter.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.app.mvp.contracts.MyMessageActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class MyMessageActivityPresenter extends BasePresenter<MyMessageActivityContract.View> implements MyMessageActivityContract.Presenter {

}
