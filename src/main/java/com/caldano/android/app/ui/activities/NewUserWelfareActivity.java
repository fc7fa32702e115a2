/*
 * Shows a paged list of new-user activities with pull-to-refresh and load-more, and opens a detail
 * screen when an item is tapped. pageIndex is the only state. loadActivities requests that page
 * from ActvieCommonRequest, then PagingResultHelper fills the list or the empty view and returns
 * the next pageIndex. A refresh resets pageIndex to 1 first.
 */
package com.caldano.android.app.ui.activities;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.caldano.android.api.common.ActvieCommonRequest;
import com.caldano.android.api.resp.ActiveListBean;
import com.caldano.android.app.mvp.contracts.NewUserWelfareActivityContract;
import com.caldano.android.app.mvp.presenters.NewUserWelfareActivityPresenter;
import com.caldano.android.app.ui.adapters.NewUserWelfareListAdapter;
import com.caldano.android.databinding.ActivityNewUserWelfareBinding;
import com.caldano.android.utils.ItemDecorationHelper;
import com.caldano.android.utils.PagingResultHelper;
import com.caldano.framework.base.BaseMvpActivity;

import java.util.ArrayList;

public class NewUserWelfareActivity extends BaseMvpActivity<NewUserWelfareActivityContract.Presenter, ActivityNewUserWelfareBinding> implements NewUserWelfareActivityContract.View, OnRefreshLoadMoreListener {

    /**
     * Page number for the next request. It starts at 1 and is replaced by whatever
     * updateAdapterData returns after each response.
     */
    private int pageIndex = 1;

    private void loadActivities() {
        ActvieCommonRequest.getInstance().getActiveList(pageIndex, ActvieCommonRequest.ACTIVE_LIST_TYPE.NEW_USER, dataList -> {
            PagingResultHelper pagingResultHelper = PagingResultHelper.create();
            // The helper's return value becomes the page for the next call, so paging advances
            // only through it.
            pageIndex = pagingResultHelper.updateAdapterData(
                    pageIndex,
                    dataList,
                    binding.rvData,
                    binding.tvNodata);
            binding.refresh.z();
            binding.refresh.u();
        });
    }

    @Override
    protected NewUserWelfareActivityContract.Presenter createPresenter() {
        return new NewUserWelfareActivityPresenter();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        NewUserWelfareListAdapter adapter = new NewUserWelfareListAdapter(new ArrayList<>());
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));

        // Adds a thin, almost transparent black divider between rows.
        binding.rvData.addItemDecoration(ItemDecorationHelper.createDecoration(Color.parseColor("#0d000000"), SizeUtils.a(0.5F)));
        binding.rvData.setAdapter(adapter);

        binding.refresh.setOnRefreshLoadMoreListener(this);
        binding.refresh.s();

        // The click lambda reads the record at the tapped position from the adapter's own list and
        // opens its detail screen by id.
        adapter.l0((adapter1, view, position) -> {
            ActiveListBean.RecordsBean recordsBean = adapter.B().get(position);
            startActivity(CommonActiveDetailActivity.newIntent(NewUserWelfareActivity.this, recordsBean.getId()));
        });
    }

    /**
     * Requests the current pageIndex without resetting it.
     */
    @Override
    public void q(@NonNull RefreshLayout refreshLayout) { // 加载更多
        loadActivities();
    }

    /**
     * Resets to the first page before loading, so a refresh starts the list over.
     */
    @Override
    public void H(@NonNull RefreshLayout refreshLayout) { // 重新加载
        pageIndex = 1;
        loadActivities();
    }
}
