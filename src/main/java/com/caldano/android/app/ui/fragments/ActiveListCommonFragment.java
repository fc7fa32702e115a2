/*
 * Shows one paged list of activities, whose kind (new or expired in ActiveHomeFragment) comes from
 * the typeCode argument. The presenter fetches pages through loadActiveList, and results come back
 * to showActiveList. That method hands them to PagingResultHelper and stores the page number it
 * returns for the next load-more. When nested in ActiveHomeFragment, the parent serves as
 * ActiveLoadingCallBack, so lazy loading and empty results update the parent's refresh state.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.caldano.android.api.resp.ActiveListBean;
import com.caldano.android.app.mvp.contracts.ActiveListCommonFragmentContract;
import com.caldano.android.app.mvp.presenters.ActiveListCommonFragmentPresenter;
import com.caldano.android.app.ui.activities.CommonActiveDetailActivity;
import com.caldano.android.app.ui.adapters.ActiveListCommonAdapter;
import com.caldano.android.app.ui.callback.ActiveLoadingCallBack;
import com.caldano.android.constant.APPTYPE;
import com.caldano.android.databinding.FragmentActiveListCommonBinding;
import com.caldano.android.utils.ItemDecorationHelper;
import com.caldano.android.utils.PagingResultHelper;
import com.caldano.framework.base.BaseMvpFragment;
import com.caldano.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;
import java.util.List;

public class ActiveListCommonFragment extends BaseMvpFragment<ActiveListCommonFragmentContract.Presenter, FragmentActiveListCommonBinding> implements ActiveListCommonFragmentContract.View, OnLoadMoreListener {

    /**
     * Filled from the argument key "typeCode" that newInstance writes; the two key strings must
     * stay identical.
     */
    @AutoParam(key = "typeCode")
    int typeCode;
    /**
     * Next page to request; starts at 1 and is replaced by the value PagingResultHelper returns
     * after each result.
     */
    private int pageNum = 1;
    private ActiveLoadingCallBack loadingCallBack;

    public static ActiveListCommonFragment newInstance(APPTYPE.ACTIVE_TYPE type) {
        ActiveListCommonFragment fragment = new ActiveListCommonFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeCode", type.getCode());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ActiveListCommonFragmentContract.Presenter createPresenter() {
        return new ActiveListCommonFragmentPresenter();
    }

    /**
     * Resets paging and fetches page 1, so the next load-more continues from whatever
     * showActiveList stores after this result.
     */
    public void reloadData() {
        pageNum = 1;
        presenter.loadActiveList(1, typeCode);
    }

    @Override
    public void showEmptyView() {
        // The parent may be absent when this fragment is not nested, so the callback is optional.
        if (loadingCallBack != null) {
            loadingCallBack.finishLoading();
        }
        binding.refresh.z();
        binding.refresh.u();
    }

    @Override
    protected void lazyLoad(boolean isViewCreated) {
        super.lazyLoad(isViewCreated);
        // Asks the parent to show loading only when isViewCreated is true.
        if (loadingCallBack != null && isViewCreated) {
            loadingCallBack.startLoading();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.refresh.f(false);
        binding.refresh.setOnLoadMoreListener(this);
        // The cast assumes any parent is an ActiveHomeFragment; when the fragment is not nested,
        // getParentFragment gives null and loadingCallBack stays null.
        ActiveHomeFragment fragment = (ActiveHomeFragment) getParentFragment();
        if (fragment != null) {
            loadingCallBack = fragment;
        }
        ActiveListCommonAdapter commonAdapter = new ActiveListCommonAdapter(new ArrayList<>());
        binding.rvData.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvData.addItemDecoration(ItemDecorationHelper.createDecoration(Color.parseColor("#0d000000"), SizeUtils.a(0.5f)));
        binding.rvData.setAdapter(commonAdapter);
        // Clicking a row opens the detail screen with the id of the entry at that position in the
        // list B() returns.
        commonAdapter.l0((adapter, view1, position) -> {
            String activeId = commonAdapter.B().get(position).getId();
            startActivity(CommonActiveDetailActivity.newIntent(activity, activeId));
        });

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page held in pageNum with the same typeCode, so a fresh list depends on
        // reloadData having reset it.
        presenter.loadActiveList(pageNum, typeCode);
    }

    @Override
    public void showActiveList(List<ActiveListBean.RecordsBean> activeBeans) {
        // The returned value becomes the next page to request; the helper also receives tvNodata
        // along with the list.
        pageNum = PagingResultHelper.create()
                .updateAdapterData(pageNum, activeBeans, binding.rvData, binding.tvNodata);

    }
}
