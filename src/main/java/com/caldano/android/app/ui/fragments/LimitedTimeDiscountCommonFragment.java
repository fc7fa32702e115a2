/*
 * Shows one paged list of activities for a single list type, passed in by newInstance under the
 * "typeCode" argument and read back into typeCode. The refresh layout drives loading: onRefresh
 * resets pageIndex to 1 and onLoadMore keeps the current index, and both call loadData. loadData
 * requests that page and hands the result to PagingResultHelper, whose return value becomes the
 * next pageIndex. onViewCreated sets up the recycler adapter and this fragment as refresh
 * listener, and tapping a row opens the detail screen for that record's id.
 */
package com.caldano.android.app.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.caldano.android.api.common.ActvieCommonRequest;
import com.caldano.android.api.resp.ActiveListBean;
import com.caldano.android.app.mvp.contracts.LimitedTimeDiscountCommonFragmentContract;
import com.caldano.android.app.mvp.presenters.LimitedTimeDiscountCommonFragmentPresenter;
import com.caldano.android.app.ui.activities.CommonActiveDetailActivity;
import com.caldano.android.app.ui.adapters.LimitedTimeDiscountCommonAdapter;
import com.caldano.android.databinding.FragmentLimitedTimeDiscountCommonBinding;
import com.caldano.android.utils.ItemDecorationHelper;
import com.caldano.android.utils.PagingResultHelper;
import com.caldano.framework.base.BaseMvpFragment;
import com.caldano.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;

public class LimitedTimeDiscountCommonFragment
        extends BaseMvpFragment<LimitedTimeDiscountCommonFragmentContract.Presenter, FragmentLimitedTimeDiscountCommonBinding>
        implements LimitedTimeDiscountCommonFragmentContract.View, OnRefreshLoadMoreListener {

    /**
     * Page to request next: starts at 1, is reset by onRefresh and is replaced after each response
     * by the value PagingResultHelper returns.
     */
    private int pageIndex = 1;
    @AutoParam(key = "typeCode")
    int typeCode;

    /**
     * Only the type's numeric code goes into the arguments, under the same "typeCode" key that the
     * typeCode field is annotated with.
     */
    public static LimitedTimeDiscountCommonFragment newInstance(ActvieCommonRequest.ACTIVE_LIST_TYPE type) {
        Bundle args = new Bundle();
        args.putInt("typeCode", type.getCode());
        LimitedTimeDiscountCommonFragment fragment = new LimitedTimeDiscountCommonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadData() {
        // A code that matches no type yields null, and the method then returns without sending a
        // request.
        ActvieCommonRequest.ACTIVE_LIST_TYPE type = ActvieCommonRequest.ACTIVE_LIST_TYPE.valueOfCode(typeCode);
        if(null == type) return;
        ActvieCommonRequest.getInstance().getActiveList(pageIndex, type, data -> {
            // The helper gets the page index that was just requested, so a refresh (index 1) and a
            // load-more share this one path.
            pageIndex = PagingResultHelper.create().updateAdapterData(pageIndex,
                    data,
                    binding.rvData,
                    binding.tvNodata);
            binding.refresh.z();
            binding.refresh.u();
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadData();
    }

    @Override
    protected void lazyLoad(boolean isVisibleToUser) {
        super.lazyLoad(isVisibleToUser);
        this.binding.refresh.s();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LimitedTimeDiscountCommonAdapter adapter = new LimitedTimeDiscountCommonAdapter(new ArrayList<>());
        binding.rvData.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvData.addItemDecoration(ItemDecorationHelper.createDecoration(Color.parseColor("#0d000000"), SizeUtils.a(.5f)));
        binding.rvData.setAdapter(adapter);
        binding.refresh.N(this);

        adapter.l0((baseQuickAdapter, view1, i) -> {
            // Position i indexes the adapter's current list, and only that record's id is passed
            // to the detail activity.
            ActiveListBean.RecordsBean bean = adapter.B().get(i);
            startActivity(CommonActiveDetailActivity.newIntent(activity, bean.getId()));
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    protected LimitedTimeDiscountCommonFragmentContract.Presenter createPresenter() {
        return new LimitedTimeDiscountCommonFragmentPresenter();
    }
}
