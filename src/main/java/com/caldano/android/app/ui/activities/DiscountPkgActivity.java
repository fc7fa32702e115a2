/*
 * Lists discount-package activities in a paged list that supports pull-to-refresh and load-more. A
 * refresh resets the page to 1, while a load-more keeps the current page. Both call
 * loadActivities, which asks the shared activity request helper for that page of DISCOUNT_PKG
 * items. The helper hands the records, the list and the empty-state view to PagingResultHelper,
 * which decides the next page number. Tapping a row opens CommonActiveDetailActivity for that
 * item's id.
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
import com.caldano.android.app.mvp.contracts.DiscountPkgActivityContract;
import com.caldano.android.app.mvp.presenters.DiscountPkgActivityPresenter;
import com.caldano.android.app.ui.adapters.DiscountPkgListAdapter;
import com.caldano.android.databinding.ActivityDiscountPkgBinding;
import com.caldano.android.utils.ItemDecorationHelper;
import com.caldano.android.utils.PagingResultHelper;
import com.caldano.framework.base.BaseMvpActivity;

import java.util.ArrayList;

public class DiscountPkgActivity extends BaseMvpActivity<DiscountPkgActivityContract.Presenter
        , ActivityDiscountPkgBinding> implements DiscountPkgActivityContract.View
        , OnRefreshLoadMoreListener {

    /**
     * The page for the next request. It is set to 1 by refresh, and otherwise replaced by whatever
     * page number PagingResultHelper returns after each response.
     */
    private int pageNum = 1;

    private void loadActivities() {
        // 请求优惠券包页面
        ActvieCommonRequest.ACTIVE_LIST_TYPE discountActive = ActvieCommonRequest.ACTIVE_LIST_TYPE.DISCOUNT_PKG;
        ActvieCommonRequest.getInstance().requestActiveList(pageNum, discountActive, recordsBeans -> {
            // 处理分页
            pageNum = PagingResultHelper.create().updateAdapterData(pageNum
                    , recordsBeans, binding.rvData, binding.tvNodata);
            binding.refresh.z();
            binding.refresh.u();
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always restarts from the first page before loading.
        pageNum = 1;
        loadActivities();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The adapter starts empty and is filled only from the paged responses.
        DiscountPkgListAdapter adapter = new DiscountPkgListAdapter(new ArrayList<>());
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        // The divider colour is parsed from an ARGB hex string and drawn half a dp thick.
        int colorId = Color.parseColor("#0d000000");
        binding.rvData.addItemDecoration(ItemDecorationHelper.createDecoration
                        (colorId, SizeUtils.a(0.5F)));
        binding.rvData.setAdapter(adapter);

        binding.refresh.N(this);
        // 自动触发刷新
        binding.refresh.s();

        adapter.l0((adapter1, view, position) -> {
            // 跳转到普通活动详情页面
            startActivity(CommonActiveDetailActivity.newIntent(this, adapter.B().get(position).getId()));
        });

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more reuses the current pageNum, so it relies on the value set by the previous
        // response.
        loadActivities();
    }

    @Override
    protected DiscountPkgActivityContract.Presenter createPresenter() {
        return new DiscountPkgActivityPresenter();
    }

}
