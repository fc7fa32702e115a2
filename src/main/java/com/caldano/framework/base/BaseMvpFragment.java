/*
 * Adds a presenter to BaseFragment. It is created and attached in onAttach, before any views
 * exist, and initialized only after BaseFragment.onViewCreated has set up the load service, event
 * bus and click binding.
 */
package com.caldano.framework.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldano.framework.base.mvp.IBasePresenter;

public abstract class BaseMvpFragment<P extends IBasePresenter, VB extends ViewBinding> extends BaseFragment<VB> {
    protected P presenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A new presenter is made on every attach, so attaching the same fragment again replaces
        // the earlier one.
        this.presenter = createPresenter();
        if (this.presenter != null) {
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Init waits until the views, binding and load service exist.
        if (this.presenter != null) {
            this.presenter.init();
        }
    }

    protected abstract P createPresenter();
}
