/*
 * Shows new-user activities in pages, with pull-to-refresh and load-more on one refresh layout.
 * Requests go straight through ActvieCommonRequest with the NEW_USER type and the saved area code.
 * The created presenter is not used by this class. onRefresh resets pageIndex to 1, and
 * PagingResultHelper sets the next page from each response. Every loaded page is reported as
 * shown, and tapping an item opens that activity through ActivityJumper.
 */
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
import com.pelmelin.cdm.app.mvp.contracts.NewUserWelfareActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.NewUserWelfareActivityPresenter;
import com.pelmelin.cdm.app.ui.adapters.NewUserWelfareListAdapter;
import com.pelmelin.cdm.cache.AppLocationSaver;
import com.pelmelin.cdm.databinding.ActivityNewUserWelfareBinding;
import com.pelmelin.cdm.utils.ItemDecorationHelper;
import com.pelmelin.cdm.utils.PagingResultHelper;
import com.pelmelin.cdm.utils.data.ActiveDataSender;
import com.pelmelin.framework.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class NewUserWelfareActivity extends BaseMvpActivity<NewUserWelfareActivityContract.Presenter, ActivityNewUserWelfareBinding> implements NewUserWelfareActivityContract.View, OnRefreshLoadMoreListener {
    /**
     * Page to request next. It starts at 1, onRefresh resets it to 1, and onActiveDataLoaded
     * replaces it with PagingResultHelper's result.
     */
    private int pageIndex = 1;

    private void onActiveItemClick(NewUserWelfareListAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int index) {
        ActiveListBean.RecordsBean item = adapter.getData().get(index);
        // The tapped index selects the record, and the area code comes from the saved app location
        // at tap time.
        ActivityJumper.Companion.jump(this, AppLocationSaver.INSTANCE.getAppLocation().getAreaCode(), ActivityJumperParams.Companion.fromRecord(item));
    }

    private void onActiveDataLoaded(List<ActiveListBean.RecordsBean> data) {
        // The helper gets the page that was requested, the data and both views. Its return value
        // becomes the page for the next request.
        pageIndex = PagingResultHelper.newInstance().applyPagingResult(
                pageIndex,
                data,
                binding.rvData,
                binding.tvNodata
        );
        // Both calls run because the same callback serves refresh and load-more, so whichever
        // indicator started the request is stopped.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
        // Reports every item on the loaded page as shown, one entry per record. The report is
        // tagged with the NEW_USER code, the same type the list was requested as.
        reportActiveShow(data);
    }

    private void reportActiveShow(List<ActiveListBean.RecordsBean> list) {
        List<ActiveCommonShowSenderEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            entries.add(new ActiveCommonShowSenderEntry(
                    String.valueOf(ActvieCommonRequest.ACTIVE_LIST_TYPE.NEW_USER.getCode()),
                    list.get(i).getId()
            ));
        }
        ActiveDataSender.getInstance().sendActiveShow(entries);
    }

    /**
     * Requests whatever pageIndex holds at call time, so onRefresh must reset it before calling.
     */
    private void requestActiveList() {
        ActvieCommonRequest.create().loadActiveList(
                pageIndex,
                ActvieCommonRequest.ACTIVE_LIST_TYPE.NEW_USER,
                AppLocationSaver.INSTANCE.getAppLocation().getAreaCode(),
                data -> onActiveDataLoaded(data)
        );
    }

    @Override
    protected NewUserWelfareActivityContract.Presenter createPresenter() {
        return new NewUserWelfareActivityPresenter();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestActiveList();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        NewUserWelfareListAdapter adapter = new NewUserWelfareListAdapter(new ArrayList<>());
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.addItemDecoration(ItemDecorationHelper.createDecoration(Color.parseColor("#0d000000"), SizeUtils.dp2px(0.5f)));
        binding.rvData.setAdapter(adapter);
        binding.refresh.setOnRefreshLoadMoreListener(this);
        // autoRefresh triggers onRefresh, which loads the first page.
        binding.refresh.autoRefresh();
        adapter.setOnItemClickListener((baseQuickAdapter, view, index) -> {
            onActiveItemClick(adapter, baseQuickAdapter, view, index);
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes a pull-to-refresh reload from the first page rather than continue
        // paging.
        pageIndex = 1;
        requestActiveList();
    }
}
