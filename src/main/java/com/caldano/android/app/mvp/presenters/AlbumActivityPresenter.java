/*
 * Implements its contract only by inheriting BasePresenter, adding no requests or methods of its
 * own.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.app.mvp.contracts.AlbumActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;

public class AlbumActivityPresenter extends BasePresenter<AlbumActivityContract.View> implements AlbumActivityContract.Presenter {

}
