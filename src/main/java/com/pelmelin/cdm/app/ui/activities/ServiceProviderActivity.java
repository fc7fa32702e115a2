package com.pelmelin.cdm.app.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelmelin.cdm.api.resp.ServiceProviderListBean;
import com.pelmelin.cdm.app.mvp.contracts.ServiceProviderActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.ServiceProviderActivityPresenter;
import com.pelmelin.cdm.app.ui.adapters.ServiceProviderAdapter;
import com.pelmelin.cdm.cache.AppLocationSaver;
import com.pelmelin.cdm.databinding.ActivityServiceProviderBinding;
import com.pelmelin.framework.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * List of service providers for the saved app location. Pull-to-refresh drives every load,
 * including the first.
 */
public class ServiceProviderActivity extends BaseMvpActivity<ServiceProviderActivityContract.Presenter, ActivityServiceProviderBinding> implements ServiceProviderActivityContract.View, OnRefreshListener {
    private ServiceProviderAdapter adapter = new ServiceProviderAdapter(new ArrayList<>());

    @Override
    protected ServiceProviderActivityContract.Presenter createPresenter() {
        return new ServiceProviderActivityPresenter();
    }

    /**
     * Ends both the refresh and load-more indicators, whichever one started the request.
     */
    @Override
    public void hideLoading() {
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setOnRefreshListener(this);
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onProviderItemClick(adapter, view, position);
        });
        // Starts a refresh at once, which calls onRefresh and loads the first data.
        binding.refresh.autoRefresh();
    }

    private void onProviderItemClick(BaseQuickAdapter adapter, View view, int position) {
        ServiceProviderListBean item = this.adapter.G().get(position);
        // The saved area code is passed on, so the detail screen skips locating when it is
        // present.
        startActivity(ServerProviderDetailActivity.createIntent(getSelf(), AppLocationSaver.INSTANCE.getAppLocation().getAreaCode(), item.getId(), item.getCode()));
    }

    @Override
    public void showServiceProviders(List<ServiceProviderListBean> providers) {
        // The whole list is replaced each time; there is no paging append.
        adapter.q0(providers);
        binding.tvTopTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.requestServiceProviders(AppLocationSaver.INSTANCE.getAppLocation().getAreaCode());
    }
}
