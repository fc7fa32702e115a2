/*
 * Splash presenter with no behaviour of its own; everything comes from BasePresenter and the empty
 * contract.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.app.mvp.contracts.SplashActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class SplashActivityPresenter extends BasePresenter<SplashActivityContract.View> implements SplashActivityContract.Presenter {
}
