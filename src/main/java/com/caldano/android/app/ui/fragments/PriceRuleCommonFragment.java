/*
 * Lists pricing rules for one tab of the rule screen: either the rules in use or the ones the user
 * closed, chosen by the inUse argument set in newInstance. The callback passed to refresh.M asks
 * the presenter for rules. The presenter answers through showPriceRule, which copies the chosen
 * response list into PriceRuleCommonBean rows for ruleAdapter. Row buttons either send the row id
 * back to the presenter or open the detail page, with in-use rows identified by id and closed rows
 * by activeId. showError and showEmptyView both set RESULT_OK on the host activity.
 */
package com.caldano.android.app.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldano.android.R;
import com.caldano.android.api.resp.PriceRuleBean;
import com.caldano.android.api.resp.PriceRuleCommonBean;
import com.caldano.android.app.mvp.contracts.PriceRuleCommonFragmentContract;
import com.caldano.android.app.mvp.presenters.PriceRuleCommonFragmentPresenter;
import com.caldano.android.app.ui.activities.CommonActiveDetailActivity;
import com.caldano.android.app.ui.adapters.PriceRuleCommonListAdapter;
import com.caldano.android.databinding.FragmentPriceRuleCommonBinding;
import com.caldano.framework.base.BaseMvpFragment;
import com.caldano.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;
import java.util.List;

public class PriceRuleCommonFragment extends BaseMvpFragment<PriceRuleCommonFragmentContract.Presenter, FragmentPriceRuleCommonBinding> implements PriceRuleCommonFragmentContract.View{

    /**
     * Filled from the arguments under "inUse", the same key newInstance writes; false means the
     * closed-rules tab.
     */
    @AutoParam(key = "inUse")
    boolean inUse;

    /**
     * Created with an empty list so showLoading and the click handlers can read it before any data
     * arrives.
     */
    private PriceRuleCommonListAdapter ruleAdapter = new PriceRuleCommonListAdapter(new ArrayList<>());

    public static PriceRuleCommonFragment newInstance(boolean inUse) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("inUse", inUse);
        PriceRuleCommonFragment priceRuleFragment = new PriceRuleCommonFragment();
        priceRuleFragment.setArguments(bundle);
        return priceRuleFragment;
    }

    @Override
    public void showPriceRule(boolean inUse, PriceRuleBean priceRuleBean) {
        List<PriceRuleCommonBean> ruleList = new ArrayList<>();
        if (inUse) {
            // tvTip is only made visible here and is never hidden in this class, so it appears
            // only on the in-use tab.
            binding.tvTip.setVisibility(View.VISIBLE);
            if (priceRuleBean != null && priceRuleBean.getActiveRuleResList() != null) {
                for (int i = 0; i < priceRuleBean.getActiveRuleResList().size();i++) {
                    PriceRuleCommonBean activeRuleResListBean = new PriceRuleCommonBean();
                    activeRuleResListBean.setId(priceRuleBean.getActiveRuleResList().get(i).getId());
                    activeRuleResListBean.setAppCode(priceRuleBean.getActiveRuleResList().get(i).getAppCode());
                    activeRuleResListBean.setPartakeType(priceRuleBean.getActiveRuleResList().get(i).getPartakeType());
                    activeRuleResListBean.setResumeList(priceRuleBean.getActiveRuleResList().get(i).getResumeList());
                    activeRuleResListBean.setRuleName(priceRuleBean.getActiveRuleResList().get(i).getRuleName());
                    activeRuleResListBean.setUse(true);
                    ruleList.add(activeRuleResListBean);
                }
            }
        } else {
            if (priceRuleBean != null && priceRuleBean.getUserCloseRuleResList() != null) {
                for (int i = 0; i < priceRuleBean.getUserCloseRuleResList().size(); i++) {
                    PriceRuleCommonBean userCloseRuleResListBean = new PriceRuleCommonBean();
                    userCloseRuleResListBean.setId(priceRuleBean.getUserCloseRuleResList().get(i).getId());
                    userCloseRuleResListBean.setAppCode(priceRuleBean.getUserCloseRuleResList().get(i).getAppCode());
                    userCloseRuleResListBean.setPartakeType(priceRuleBean.getUserCloseRuleResList().get(i).getPartakeType());
                    userCloseRuleResListBean.setResumeList(priceRuleBean.getUserCloseRuleResList().get(i).getResumeList());
                    userCloseRuleResListBean.setRuleName(priceRuleBean.getUserCloseRuleResList().get(i).getRuleName());
                    userCloseRuleResListBean.setUse(false);
                    // Only closed rules copy activeId; the detail clicks depend on it when inUse
                    // is false.
                    userCloseRuleResListBean.setActiveId(priceRuleBean.getUserCloseRuleResList().get(i).getActiveId());
                    ruleList.add(userCloseRuleResListBean);
                }
            }
        }
        ruleAdapter.g0(ruleList);
    }

    @Override
    public void showError() {
        binding.refresh.s();
        // Error and empty outcomes both report RESULT_OK to the host activity, so the caller
        // cannot tell them apart by result code.
        activity.setResult(Activity.RESULT_OK);
    }

    @Override
    public void showLoading() {
        // tvNodata stays hidden on the in-use tab; on the closed tab it appears only when B() of
        // the adapter is empty.
        binding.tvNodata.setVisibility(inUse ? View.GONE : ruleAdapter.B().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyView() {
        binding.refresh.s();
        activity.setResult(Activity.RESULT_OK);
    }

    @Override
    public void hideLoading() {
        binding.refresh.z();
        binding.refresh.u();
    }

    @Override
    protected void lazyLoad(boolean isFirstLoad) {
        super.lazyLoad(isFirstLoad);
        binding.refresh.s();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.refresh.J(false);
        // This callback reloads with the field inUse, so each fragment instance only ever loads
        // its own tab.
        binding.refresh.M(refreshLayout -> presenter.loadPriceRules(inUse));
        binding.rvData.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvData.setAdapter(ruleAdapter);
        ruleAdapter.i0((adapter, view1, position) -> {
            // The id comes from the tapped row and is sent to the presenter for the restore and
            // close buttons.
            int id = ruleAdapter.B().get(position).getId();
            switch (view1.getId()){
                case R.id.btnRestore:
                    //恢复规则
                    presenter.changePage(id);
                    break;
                case R.id.ivClose:
                    presenter.selectTab(id);
                    break;
                case R.id.tvJumpDetail:
                    PriceRuleCommonBean activeRuleResListBean = ruleAdapter.B().get(position);
                    // In-use rows open details by id; closed rows use activeId, which only the
                    // closed branch of showPriceRule sets.
                    startActivity(CommonActiveDetailActivity.newIntent(activity, inUse ? String.valueOf(activeRuleResListBean.getId()) : String.valueOf(activeRuleResListBean.getActiveId())));
                    break;
            }
        });

        // Tapping the whole row opens the same detail page as tvJumpDetail.
        ruleAdapter.l0((adapter, view1, position) -> {
            PriceRuleCommonBean activeRuleResListBean = ruleAdapter.B().get(position);
            startActivity(CommonActiveDetailActivity.newIntent(activity, inUse ? String.valueOf(activeRuleResListBean.getId()) : String.valueOf(activeRuleResListBean.getActiveId())));
        });
    }

    @Override
    protected PriceRuleCommonFragmentContract.Presenter createPresenter() {
        return new PriceRuleCommonFragmentPresenter();
    }
}
