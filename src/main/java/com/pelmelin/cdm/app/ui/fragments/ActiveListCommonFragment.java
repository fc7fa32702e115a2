/*
 * Lists activities of one type, new or expired, with paged loading. The type arrives as the
 * "typeCode" argument set by newInstance. refreshData loads page 1, onLoadMore loads the stored
 * next page, and the presenter answers through showActiveList or finishRefreshing. Its own
 * pull-down is disabled: entering the page asks the parent to start its refresh, which calls
 * refreshData, and a finished load stops both the parent's indicator and this fragment's.
 */
package com.pelmelin.cdm.app.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.pelmelin.cdm.advert.ActivityJumper;
import com.pelmelin.cdm.advert.ActivityJumperParams;
import com.pelmelin.cdm.api.resp.ActiveListBean;
import com.pelmelin.cdm.app.mvp.contracts.ActiveListCommonFragmentContract;
import com.pelmelin.cdm.app.mvp.presenters.ActiveListCommonFragmentPresenter;
import com.pelmelin.cdm.app.ui.adapters.ActiveListCommonAdapter;
import com.pelmelin.cdm.app.ui.callback.ActiveLoadingCallBack;
import com.pelmelin.cdm.cache.AppLocationSaver;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.databinding.FragmentActiveListCommonBinding;
import com.pelmelin.cdm.utils.ItemDecorationHelper;
import com.pelmelin.cdm.utils.PagingResultHelper;
import com.pelmelin.framework.base.BaseMvpFragment;
import com.pelmelin.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;
import java.util.List;

public class ActiveListCommonFragment extends BaseMvpFragment<ActiveListCommonFragmentContract.Presenter, FragmentActiveListCommonBinding> implements ActiveListCommonFragmentContract.View, OnLoadMoreListener {

    /**
     * The page to request on the next load-more; refreshData resets it to 1, and each result
     * replaces it with the value applyPagingResult returns.
     */
    private int page = 1;
    private ActiveListCommonAdapter adapter = new ActiveListCommonAdapter(new ArrayList<>());
    /**
     * Set to the parent fragment in onViewCreated. It stays null when there is no parent, and then
     * refresh start and finish affect only this fragment.
     */
    private ActiveLoadingCallBack loadingCallBack;
    /**
     * Filled from the argument key "typeCode", the same key newInstance writes with the enum's
     * code.
     */
    @AutoParam(key = "typeCode")
    int typeCode;

    // item点击
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from this fragment's adapter field rather than the adapter parameter, then
        // jumps using the record and the saved area code.
        ActiveListBean.RecordsBean data = this.adapter.getData().get(position);
        ActivityJumper.Companion.jump(
                activity,
                AppLocationSaver.INSTANCE.getAppLocation().getAreaCode(),
                ActivityJumperParams.Companion.fromRecord(data)
        );
    }


    public static ActiveListCommonFragment newInstance(APPTYPE.ACTIVE_TYPE typeCode) {

        Bundle bundle = new Bundle();
        bundle.putInt("typeCode", typeCode.getCode());

        ActiveListCommonFragment fragment = new ActiveListCommonFragment();
        fragment.setArguments(bundle);

        return fragment;

    }


    @Override
    protected void onPageEnter(boolean b) {
        super.onPageEnter(b);
        // Entering the tab starts the parent's pull-down, which reloads the banners and calls
        // refreshData on the current tab.
        if (loadingCallBack != null) {
            loadingCallBack.startRefresh();
        }

    }

    @Override
    public void showActiveList(List<ActiveListBean.RecordsBean> changeList) {
        // The helper receives the current page and the rows, updates the list and the no-data
        // view, and returns the page to use next.
        page = PagingResultHelper.newInstance().applyPagingResult(page, changeList, binding.rvData, binding.tvNodata);
    }

    @Override
    protected ActiveListCommonFragmentContract.Presenter createPresenter() {
        return new ActiveListCommonFragmentPresenter();
    }

    public void refreshData() {
        // Resetting before the request lets the result be applied as page 1; the request also asks
        // for page 1 explicitly.
        page = 1;
        if (presenter != null) {
            presenter.requestActiveList(1, typeCode, AppLocationSaver.INSTANCE.getAppLocation().getAreaCode());
        } else {
            // Without a presenter no result will come back, so the indicator is stopped here
            // instead.
            if (binding != null) {
                binding.refresh.finishRefresh();
            }
        }
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout 刷新布局句柄
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.requestActiveList(page, typeCode, AppLocationSaver.INSTANCE.getAppLocation().getAreaCode());
        }

    }

    @Override
    public void finishRefreshing() {
        // Stops the parent's shared indicator as well as this fragment's own indicators.
        if (loadingCallBack != null) {
            loadingCallBack.finishRefresh();
        }
        if (binding != null && binding.refresh != null) {
            binding.refresh.finishRefresh();
            binding.refresh.finishLoadMore();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            if (binding.refresh != null) {
                // Pull-down is disabled here because the parent's refresh layout provides it; only
                // load-more stays on.
                binding.refresh.setEnableRefresh(false);
                binding.refresh.setOnLoadMoreListener(this);
            }
        }
        // The cast expects this fragment to be hosted inside ActiveHomeFragment's pager.
        ActiveHomeFragment parentFragment = (ActiveHomeFragment) getParentFragment();
        if (parentFragment != null) {
            loadingCallBack = parentFragment;
        }

        binding.rvData.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvData.addItemDecoration(ItemDecorationHelper.createDecoration(Color.parseColor("#0d000000"), SizeUtils.dp2px(0.5F)));
        binding.rvData.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));

    }
}
