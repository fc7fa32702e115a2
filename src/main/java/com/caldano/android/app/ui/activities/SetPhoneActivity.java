/*
 * Screen backed by a new SetPhoneActivityPresenter that hides the inherited toolbar on creation
 * and sends taps on the back arrow and the set-phone view through one click handler.
 */
package com.caldano.android.app.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.caldano.android.R;
import com.caldano.android.app.mvp.contracts.SetPhoneActivityContract;
import com.caldano.android.app.mvp.presenters.SetPhoneActivityPresenter;
import com.caldano.android.databinding.ActivitySetPhoneBinding;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.click.OnClick;

public class SetPhoneActivity extends BaseMvpActivity<SetPhoneActivityContract.Presenter, ActivitySetPhoneBinding> implements SetPhoneActivityContract.View {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the base class finishes its own setup before the toolbar
        // is hidden.
        setToolbarVisibility(View.GONE);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected SetPhoneActivityContract.Presenter createPresenter() {
        return new SetPhoneActivityPresenter();
    }

    @OnClick(value = {R.id.ivBack, R.id.tvSetPhone})
    public void onClick(View view) {
        int id = view.getId();
        // The view id selects the action; the back arrow reuses onBackPressed so it behaves like
        // the system back key.
        if (id == R.id.ivBack) {
            onBackPressed();
        }
    }
}
