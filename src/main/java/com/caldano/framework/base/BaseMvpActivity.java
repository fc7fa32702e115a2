/*
 * Adds a presenter to BaseActivity. It is created and attached after BaseActivity.onCreate has
 * built the views, then initialized in onPostCreate once the subclass's own onCreate has also
 * finished.
 */
package com.caldano.framework.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldano.framework.base.mvp.IBasePresenter;

/**
 * VB is the last type argument because BaseActivity takes the binding class from the last
 * argument.
 */
public abstract class BaseMvpActivity<P extends IBasePresenter, VB extends ViewBinding> extends BaseActivity<VB> {

    public P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (presenter != null) {
            presenter.init();
        }
    }

    /**
     * May return null, and then attach and init are skipped.
     */
    protected abstract P createPresenter();
}
