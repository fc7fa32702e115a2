/*
 * Shows discount rules as cards. Each card has a name, a participation line, close or restore
 * controls that depend on whether the rule is in use, and a nested grid of rule entries. Taps on
 * the close, restore and detail views are reported through the base adapter's child-click
 * mechanism, so the host decides what they do.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.PriceRuleCommonBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @title 优惠规则
 */
public class PriceRuleCommonListAdapter extends BaseQuickAdapter<PriceRuleCommonBean, BaseViewHolder> {

    public PriceRuleCommonListAdapter(@Nullable List<PriceRuleCommonBean> data) {
        super(R.layout.item_pricerulecommonlist, data);
        // These three ids become child-click targets, and the host tells them apart by view id.
        addChildClickViewIds(R.id.ivClose, R.id.btnRestore, R.id.tvJumpDetail);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, PriceRuleCommonBean item) {
        LinearLayout llRoot = helper.getView(R.id.llRoot);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        ImageView ivClose = helper.getView(R.id.ivClose);
        TextView btnRestore = helper.getView(R.id.btnRestore);
        TextView tvJoinRequire = helper.getView(R.id.tvJoinRequire);//参与要求
        TextView tvJumpDetail = helper.getView(R.id.tvJumpDetail);
        tvTitle.setText(item.getRuleName());

        // The participation type is inserted after the "参与方式：" prefix.
        tvJoinRequire.setText(String.format("参与方式：%s", item.getPartakeType()));

        // An in-use rule shows the close icon at full opacity. A rule not in use shows the restore
        // button and is dimmed to 60%. INVISIBLE keeps both controls' space, so the card does not
        // shift when the state flips.
        if (item.isUse()) {
            ivClose.setVisibility(View.VISIBLE);
            btnRestore.setVisibility(View.INVISIBLE);
            llRoot.setAlpha(1f);
        } else {
            ivClose.setVisibility(View.INVISIBLE);
            btnRestore.setVisibility(View.VISIBLE);
            llRoot.setAlpha(0.6f);
        }

        RecyclerView rvData = helper.getView(R.id.rvData);
        // When there is no resume list, rvData's adapter is cleared and binding stops early.
        if (item.getResumeList() == null || item.getResumeList().isEmpty()) {
            rvData.setAdapter(null);
            return;
        }
        // One entry gets a single full-width column, and any larger count gets two columns. For
        // example, three entries fill two rows of two spans.
        rvData.setLayoutManager(new GridLayoutManager(getContext(), item.getResumeList().size() == 1 ? 1 : 2));
        rvData.setAdapter(new RuleListAdapter(item.getResumeList()));

    }

    /**
     * @description: 规则列表
     */
    private static class RuleListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Each string in the resume list is shown as one tag title.
         */
        public RuleListAdapter(@Nullable List<String> data) {
            super(R.layout.item_active_tag, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, String item) {
            TextView tvTitle = helper.getView(R.id.tvTitle);
            tvTitle.setText(item);
        }
    }

}
