/*
 * Binds the album view contract to BasePresenter and adds no requests or logic of its own.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.app.mvp.contracts.AlbumActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class AlbumActivityPresenter extends BasePresenter<AlbumActivityContract.View> implements AlbumActivityContract.Presenter {
}
