/*
 * Lists discount rules in one of two modes chosen by the inUse argument: the active rules, or the
 * rules the user closed. Every page entry starts a pull-to-refresh, whose listener asks the
 * presenter for rules. The presenter answers through showPriceRule, showEmptyPriceRules and
 * finishPriceRuleLoading. Close and restore actions go through the presenter and, on success,
 * refresh again and set RESULT_OK on the host activity. Tapping a row or its detail link opens the
 * detail screen with an id that depends on the mode.
 */
package com.pelmelin.cdm.app.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.PriceRuleBean;
import com.pelmelin.cdm.api.resp.PriceRuleCommonBean;
import com.pelmelin.cdm.app.mvp.contracts.PriceRuleCommonFragmentContract;
import com.pelmelin.cdm.app.mvp.presenters.PriceRuleCommonFragmentPresenter;
import com.pelmelin.cdm.app.ui.activities.CommonActiveDetailActivity;
import com.pelmelin.cdm.app.ui.adapters.PriceRuleCommonListAdapter;
import com.pelmelin.cdm.databinding.FragmentPriceRuleCommonBinding;
import com.pelmelin.framework.base.BaseMvpFragment;
import com.pelmelin.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠规则（已使用，未使用）
 */

public class PriceRuleCommonFragment extends BaseMvpFragment<PriceRuleCommonFragmentContract.Presenter, FragmentPriceRuleCommonBinding> implements PriceRuleCommonFragmentContract.View {
    /**
     * Filled from the "inUse" argument that newInstance writes: true for the active list, false
     * for the closed list.
     */
    @AutoParam(key = "inUse")
    boolean inUse;
    /**
     * Created with the fragment, so it exists before onViewCreated binds it to the list.
     */
    private PriceRuleCommonListAdapter adapter = new PriceRuleCommonListAdapter(new ArrayList<>());

    private void onRefresh(RefreshLayout refreshLayout) {
        // The mode decides which rule list the presenter requests.
        presenter.requestActiveRules(inUse);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's id is used for both the close action and the restore action.
        int ruleId = this.adapter.getData().get(position).getId();
        switch (view.getId()) {
            case R.id.btnRestore:
                // 恢复规则
                presenter.restoreRule(ruleId);
                break;
            case R.id.ivClose:
                // 关闭规则
                presenter.closeRule(ruleId);
                break;
            case R.id.tvJumpDetail:
                PriceRuleCommonBean tempData = this.adapter.getData().get(position);
                // Active rows open details by their own id. Closed rows open details by activeId,
                // which showPriceRule copies only for closed rows.
                if (inUse) {
                    // 进入已使用详情页面
                    startActivity(CommonActiveDetailActivity.createIntent(activity, String.valueOf(tempData.getId())));
                } else {
                    // 进入未使用详情页面
                    startActivity(CommonActiveDetailActivity.createIntent(activity, String.valueOf(tempData.getActiveId())));
                }

                break;
            default:
                break;
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PriceRuleCommonBean tempData = this.adapter.getData().get(position);
        if (inUse) {
            // 进入已使用详情页面
            startActivity(CommonActiveDetailActivity.createIntent(activity, String.valueOf(tempData.getId())));
        } else {
            // 进入未使用详情页面
            startActivity(CommonActiveDetailActivity.createIntent(activity, String.valueOf(tempData.getActiveId())));
        }
    }

    public static PriceRuleCommonFragment newInstance(boolean inUse) {
        Bundle args = new Bundle();
        args.putBoolean("inUse", inUse);
        PriceRuleCommonFragment fragment = new PriceRuleCommonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onPageEnter(boolean isFirstEnter) {
        super.onPageEnter(isFirstEnter);
        // Triggers a refresh on each entry, which calls requestActiveRules through the refresh
        // listener.
        binding.refresh.autoRefresh();
    }

    @Override
    protected PriceRuleCommonFragmentContract.Presenter createPresenter() {
        return new PriceRuleCommonFragmentPresenter();

    }

    @Override
    public void onRuleClosed() {
        // Reloads the list and sets RESULT_OK on the host activity, so that activity's caller gets
        // an OK result when it finishes.
        binding.refresh.autoRefresh();
        activity.setResult(Activity.RESULT_OK);
    }


    @Override
    public void showEmptyPriceRules() {

        // The empty-state text appears only in closed mode when the list is empty; in active mode
        // it is always hidden.
        if (!inUse) {
            if (adapter.getData().isEmpty())
                binding.tvNodata.setVisibility(View.VISIBLE);
            else binding.tvNodata.setVisibility(View.GONE);
        } else binding.tvNodata.setVisibility(View.GONE);

    }


    @Override
    public void finishPriceRuleLoading() {
        // Stops both indicators, although load-more is disabled in onViewCreated.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }


    @Override
    public void onRuleRestored() {
        binding.refresh.autoRefresh();
        // The result is set to OK here too, just as it is in onRuleClosed.
        activity.setResult(Activity.RESULT_OK);
    }

    @Override
    public void showPriceRule(boolean inUse, PriceRuleBean priceRuleBean) {
        // A fresh list is built on every call and replaces the adapter contents, so a null bean or
        // a null rule list yields an empty list.
        List<PriceRuleCommonBean> list = new ArrayList<>();
        if (inUse) {
            // The tip is shown in active mode and is never hidden by this method.
            binding.tvTip.setVisibility(View.VISIBLE);
            if (priceRuleBean != null && priceRuleBean.getActiveRuleResList() != null) {
                for (int i = 0; i < priceRuleBean.getActiveRuleResList().size(); i++) {
                    PriceRuleCommonBean data = new PriceRuleCommonBean();
                    data.setId(priceRuleBean.getActiveRuleResList().get(i).getId());
                    data.setAppCode(priceRuleBean.getActiveRuleResList().get(i).getAppCode());
                    data.setPartakeType(priceRuleBean.getActiveRuleResList().get(i).getPartakeType());
                    data.setResumeList(priceRuleBean.getActiveRuleResList().get(i).getResumeList());
                    data.setRuleName(priceRuleBean.getActiveRuleResList().get(i).getRuleName());
                    data.setUse(true);
                    list.add(data);
                }
            }

        } else if (priceRuleBean != null && priceRuleBean.getUserCloseRuleResList() != null) {
            for (int i = 0; i < priceRuleBean.getUserCloseRuleResList().size(); i++) {
                PriceRuleCommonBean data = new PriceRuleCommonBean();
                data.setId(priceRuleBean.getUserCloseRuleResList().get(i).getId());
                data.setAppCode(priceRuleBean.getUserCloseRuleResList().get(i).getAppCode());
                data.setPartakeType(priceRuleBean.getUserCloseRuleResList().get(i).getPartakeType());
                data.setResumeList(priceRuleBean.getUserCloseRuleResList().get(i).getResumeList());
                data.setRuleName(priceRuleBean.getUserCloseRuleResList().get(i).getRuleName());
                data.setUse(false);
                // activeId is copied only for closed rows, because detail navigation in closed
                // mode opens by that id.
                data.setActiveId(priceRuleBean.getUserCloseRuleResList().get(i).getActiveId());
                list.add(data);
            }
        }
        adapter.setList(list);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refresh
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            // 刷新
            onRefresh(refreshLayout);
        });
        // rv
        binding.rvData.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvData.setAdapter(adapter);
        // 关闭恢复操作、跳转规则详情
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // Child clicks on close, restore and the detail link are routed by view id in
            // onItemChildClick.
            onItemChildClick(adapter, view1, position);
        });
        // item点击跳转详情
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            onItemClick(adapter, view1, position);
        });
    }
}
