package com.pelmelin.cdm.app.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelmelin.cdm.advert.ActivityJumper;
import com.pelmelin.cdm.advert.ActivityJumperParams;
import com.pelmelin.cdm.api.common.ActvieCommonRequest;
import com.pelmelin.cdm.api.resp.ActiveCommonShowSenderEntry;
import com.pelmelin.cdm.api.resp.ActiveListBean;
import com.pelmelin.cdm.app.mvp.contracts.DiscountPkgActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.DiscountPkgActivityPresenter;
import com.pelmelin.cdm.app.ui.adapters.DiscountPkgListAdapter;
import com.pelmelin.cdm.cache.AppLocationSaver;
import com.pelmelin.cdm.databinding.ActivityDiscountPkgBinding;
import com.pelmelin.cdm.utils.ItemDecorationHelper;
import com.pelmelin.cdm.utils.PagingResultHelper;
import com.pelmelin.cdm.utils.data.ActiveDataSender;
import com.pelmelin.framework.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class DiscountPkgActivity extends BaseMvpActivity<DiscountPkgActivityContract.Presenter, ActivityDiscountPkgBinding> implements DiscountPkgActivityContract.View, OnRefreshLoadMoreListener {

    private int pageNo = 1;

    @Override
    protected DiscountPkgActivityContract.Presenter createPresenter() {
        return new DiscountPkgActivityPresenter();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        loadActivities();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);


        DiscountPkgListAdapter adapter = new DiscountPkgListAdapter(new ArrayList<>());
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.addItemDecoration(ItemDecorationHelper.createDecoration(Color.parseColor("#0d000000"), SizeUtils.a(0.5f)));
        binding.rvData.setAdapter(adapter);
        binding.refresh.setOnRefreshLoadMoreListener(this);
        binding.refresh.autoRefresh();

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            jumpToActivity(adapter, adapter1, view, position);
        });
    }

    private void jumpToActivity(DiscountPkgListAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        ActiveListBean.RecordsBean recordsBean = adapter.getData().get(position);
        ActivityJumper.Companion.jump(this,
                AppLocationSaver.INSTANCE.getAppLocation().getAreaCode(),
                ActivityJumperParams.Companion.fromRecord(recordsBean));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        loadActivities();
    }


    private void onDataLoaded(List<ActiveListBean.RecordsBean> data) {

        pageNo = PagingResultHelper.newInstance()
                .applyPagingResult(pageNo, data, binding.rvData, binding.tvNodata);
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
        reportShownActivities(data);
    }

    private void reportShownActivities(List<ActiveListBean.RecordsBean> data) {
        List<ActiveCommonShowSenderEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            entries.add(
                    new ActiveCommonShowSenderEntry(
                            String.valueOf(ActvieCommonRequest.ACTIVE_LIST_TYPE.DISCOUNT_PKG.getCode()),
                            data.get(i).getId()
                    )
            );
        }
        ActiveDataSender.getInstance().sendActiveShow(entries);
    }

    private void loadActivities() {
        ActvieCommonRequest.create()
                .loadActiveList(pageNo, ActvieCommonRequest.ACTIVE_LIST_TYPE.DISCOUNT_PKG,
                        AppLocationSaver.INSTANCE.getAppLocation().getAreaCode(),
                        this::onDataLoaded);
    }

}
