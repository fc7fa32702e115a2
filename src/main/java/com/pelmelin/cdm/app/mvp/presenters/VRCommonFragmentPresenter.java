/*
 * Binds the VR common fragment contract to BasePresenter and adds no requests or state.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.app.mvp.contracts.VRCommonFragmentContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class VRCommonFragmentPresenter extends BasePresenter<VRCommonFragmentContract.View> implements VRCommonFragmentContract.Presenter {

}
