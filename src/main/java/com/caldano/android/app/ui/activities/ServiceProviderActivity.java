/*
 * Lists service providers in a pull-to-refresh list and opens the detail screen for a tapped row.
 * A refresh asks the presenter for the list, and the presenter answers through
 * showServiceProviders and hideLoading. The area code received as an extra plays no part in
 * loading the list here; it is only passed on to each detail screen.
 */
package com.caldano.android.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.caldano.android.api.resp.ServiceProviderListBean;
import com.caldano.android.app.mvp.contracts.ServiceProviderActivityContract;
import com.caldano.android.app.mvp.presenters.ServiceProviderActivityPresenter;
import com.caldano.android.app.ui.adapters.ServiceProviderAdapter;
import com.caldano.android.databinding.ActivityServiceProviderBinding;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;
import java.util.List;

public class ServiceProviderActivity
        extends BaseMvpActivity<ServiceProviderActivityContract.Presenter, ActivityServiceProviderBinding>
        implements ServiceProviderActivityContract.View, OnRefreshListener {
    private ServiceProviderAdapter providerAdapter = new ServiceProviderAdapter(new ArrayList<>());

    /**
     * Read under the same key that newIntent writes, and only forwarded to
     * ServerProviderDetailActivity.
     */
    @AutoParam(key = "areaCode")
    private String areaCode;

    public static Intent newIntent(Context context, String cityAdCode) {
        Intent intent = new Intent(context, ServiceProviderActivity.class);
        intent.putExtra("areaCode", cityAdCode);
        return intent;
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the whole list; this class keeps no paging state.
        presenter.loadServiceProviders();
    }

    @Override
    public void hideLoading() {
        binding.refresh.z();
        binding.refresh.u();
    }

    @Override
    protected ServiceProviderActivityContract.Presenter createPresenter() {
        return new ServiceProviderActivityPresenter();
    }


    @Override
    public void showServiceProviders(List<ServiceProviderListBean> rows) {
        providerAdapter.g0(rows);
        // The tip above the list appears once a result is delivered and stays visible after that.
        binding.tvTopTip.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        binding.refresh.J(false);
        binding.refresh.M(this);

        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.setAdapter(providerAdapter);

        providerAdapter.l0((adapter, view, position) -> {
            // Reads the adapter's current data so the tapped position maps to the row on screen.
            // The row's id and code become the detail screen's id and appCode.
            ServiceProviderListBean bean = providerAdapter.B().get(position);
            beforeNavigate();
            Intent intent = ServerProviderDetailActivity.newIntent(
                    this,
                    areaCode,
                    bean.getId(),
                    bean.getCode()
            );
            startActivity(intent);
        });

        binding.refresh.s();
    }
}
