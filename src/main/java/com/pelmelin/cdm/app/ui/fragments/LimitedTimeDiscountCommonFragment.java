/*
 * Shows a paged list of activities of one type, whose code comes from the fragment arguments.
 * newInstance writes the enum's int code under "typeCode", and loadActiveList maps it back to the
 * enum. The request uses the area code stored in AppLocationSaver. Each page entry auto-refreshes
 * from page 1, and onDataLoaded lets PagingResultHelper advance the page and update the views,
 * then reports every loaded record as shown.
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
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelmelin.cdm.advert.ActivityJumper;
import com.pelmelin.cdm.advert.ActivityJumperParams;
import com.pelmelin.cdm.api.common.ActvieCommonRequest;
import com.pelmelin.cdm.api.resp.ActiveCommonShowSenderEntry;
import com.pelmelin.cdm.api.resp.ActiveListBean;
import com.pelmelin.cdm.app.mvp.contracts.LimitedTimeDiscountCommonFragmentContract;
import com.pelmelin.cdm.app.mvp.presenters.LimitedTimeDiscountCommonFragmentPresenter;
import com.pelmelin.cdm.app.ui.adapters.LimitedTimeDiscountCommonAdapter;
import com.pelmelin.cdm.cache.AppLocationSaver;
import com.pelmelin.cdm.databinding.FragmentLimitedTimeDiscountCommonBinding;
import com.pelmelin.cdm.utils.ItemDecorationHelper;
import com.pelmelin.cdm.utils.PagingResultHelper;
import com.pelmelin.cdm.utils.data.ActiveDataSender;
import com.pelmelin.framework.base.BaseMvpFragment;
import com.pelmelin.framework.common.util.autoparam.AutoParam;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LimitedTimeDiscountCommonFragment extends BaseMvpFragment<LimitedTimeDiscountCommonFragmentContract.Presenter, FragmentLimitedTimeDiscountCommonBinding>
        implements LimitedTimeDiscountCommonFragmentContract.View, OnRefreshLoadMoreListener {

    /**
     * Bound to the same "typeCode" key that newInstance writes.
     */
    @AutoParam(key = "typeCode")
    int typeCode;
    /**
     * One-based. After each load its value comes from PagingResultHelper.
     */
    private int pageNum = 1;

    @Override
    protected void onPageEnter(boolean isCurrFragment) {
        super.onPageEnter(isCurrFragment);
        // The list reloads from page 1 every time the page is entered, because refresh resets
        // pageNum.
        binding.refresh.autoRefresh();
        Timber.d("页面进入%s", this.getClass().getSimpleName() + typeCode);
        // The analytics page name is the class name followed by the code; for example, code 2
        // gives LimitedTimeDiscountCommonFragment2.
        MobclickAgent.onPageStart(this.getClass().getSimpleName() + typeCode);
    }

    public static LimitedTimeDiscountCommonFragment newInstance(ActvieCommonRequest.ACTIVE_LIST_TYPE typeCode) {
        Bundle args = new Bundle();
        // Only the int code is stored, and findTypeByCode turns it back into the enum.
        args.putInt("typeCode", typeCode.getCode());
        LimitedTimeDiscountCommonFragment limitedTimeDiscountCommonFragment = new LimitedTimeDiscountCommonFragment();
        limitedTimeDiscountCommonFragment.setArguments(args);

        return limitedTimeDiscountCommonFragment;
    }

    @Override
    protected LimitedTimeDiscountCommonFragmentContract.Presenter createPresenter() {
        return new LimitedTimeDiscountCommonFragmentPresenter();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadActiveList();
    }

    private void loadActiveList() {
        ActvieCommonRequest.ACTIVE_LIST_TYPE type = ActvieCommonRequest.ACTIVE_LIST_TYPE.findTypeByCode(typeCode);
        // An unknown code finds no type, so nothing is requested and onDataLoaded never runs for
        // that call.
        if (type != null) {
            ActvieCommonRequest.create().loadActiveList(pageNum, type, AppLocationSaver.INSTANCE.getAppLocation().getAreaCode(), list -> onDataLoaded(list));
        }
    }

    private void onDataLoaded(List list) {
        // PagingResultHelper gets the current page, the batch and both views, and returns the page
        // number to use next.
        pageNum = PagingResultHelper.newInstance().applyPagingResult(pageNum, list, binding.rvData, binding.tvNodata);
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
        // Only the batch just loaded is reported, so each page is reported once per load.
        reportShowEvents(list);
    }

    /**
     * Sends one batch with one entry per record, pairing the type code as a string with the record
     * id; an empty page sends an empty batch.
     */
    private void reportShowEvents(List<ActiveListBean.RecordsBean> records) {
        List<ActiveCommonShowSenderEntry> list = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            list.add(new ActiveCommonShowSenderEntry(String.valueOf(typeCode), records.get(i).getId()));
        }
        ActiveDataSender.getInstance().sendActiveShow(list);
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("页面离开%s", this.getClass().getSimpleName() + typeCode);
        MobclickAgent.onPageEnd(this.getClass().getSimpleName() + typeCode);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        LimitedTimeDiscountCommonAdapter adapter = new LimitedTimeDiscountCommonAdapter(new ArrayList<>());
        binding.rvData.setLayoutManager(new LinearLayoutManager(activity));
        // Divider of half a dp in black at alpha 0x0d, about 5% opacity.
        binding.rvData.addItemDecoration(ItemDecorationHelper.createDecoration(Color.parseColor("#0d000000"), SizeUtils.dp2px(.5f)));
        binding.rvData.setAdapter(adapter);

        // No load starts here; the first load comes from the autoRefresh in onPageEnter.
        binding.refresh.setOnRefreshLoadMoreListener(this);

        adapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> onActivityItemClick(adapter, baseQuickAdapter, view1, i));

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        loadActiveList();
    }

    private void onActivityItemClick(LimitedTimeDiscountCommonAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ActiveListBean.RecordsBean item = (ActiveListBean.RecordsBean) adapter.getData().get(i);

        // The jump parameters come from the tapped record plus the currently saved area code.
        ActivityJumper.Companion.jump(activity, AppLocationSaver.INSTANCE.getAppLocation().getAreaCode(), ActivityJumperParams.Companion.fromRecord(item));
    }

}
