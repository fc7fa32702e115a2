/*
 * Binds price rule entries into list rows: the rule name, a line giving how to take part, an
 * in-use or dimmed look, and an inner grid of text tags built from the rule's resume list. A new
 * RuleListAdapter is created on each bind and only sets one tag string per cell. The constructor
 * passes the close icon, restore button and jump-to-detail ids to the base adapter's f, alongside
 * the row layout.
 */
package com.caldano.android.app.ui.adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldano.android.R;
import com.caldano.android.api.resp.PriceRuleCommonBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PriceRuleCommonListAdapter extends BaseQuickAdapter<PriceRuleCommonBean, BaseViewHolder> {

    public PriceRuleCommonListAdapter(@Nullable List<PriceRuleCommonBean> data) {
        super(R.layout.item_pricerulecommonlist, data);
        f(R.id.ivClose, R.id.btnRestore, R.id.tvJumpDetail);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, PriceRuleCommonBean item) {

        LinearLayout linearLayout = helper.getView(R.id.llRoot);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        ImageView ivClose = helper.getView(R.id.ivClose);
        TextView btnRestore = helper.getView(R.id.btnRestore);
        TextView tvJoinRequire = helper.getView(R.id.tvJoinRequire);
        TextView tvJumpDetail = helper.getView(R.id.tvJumpDetail);

        tvTitle.setText(item.getRuleName());
        tvJoinRequire.setText(String.format("参与方式：%s", item.getPartakeType()));

        // Rules in use show the close icon at full opacity; other rules show the restore button
        // and dim the whole row to 60%. INVISIBLE rather than GONE keeps the hidden control's
        // space, so the row layout does not shift between the two states.
        if (item.isUse()) {
            ivClose.setVisibility(View.VISIBLE);
            btnRestore.setVisibility(View.INVISIBLE);

            linearLayout.setAlpha(1f);
        } else {
            ivClose.setVisibility(View.INVISIBLE);
            btnRestore.setVisibility(View.VISIBLE);

            linearLayout.setAlpha(0.6f);
        }

        RecyclerView listView = helper.getView(R.id.rvData);
        // With a null or empty resume list the inner RecyclerView has its adapter cleared, so a
        // recycled row does not show old tags.
        if (item.getResumeList() != null && !item.getResumeList().isEmpty()) {
            // A single tag gets a one-column grid and any larger count gets two columns, so three
            // tags fill two rows holding 2 and 1.
            listView.setLayoutManager(new GridLayoutManager(getContext(), item.getResumeList().size() == 1 ? 1 : 2));
            listView.setAdapter(new RuleListAdapter(item.getResumeList()));
        } else {
            listView.setAdapter(null);
        }
    }

    /**
     * Inner adapter for the tag grid; each cell only shows its string in tvTitle.
     */
    private static class RuleListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RuleListAdapter(@Nullable List<String> data) {
            super(R.layout.item_active_tag, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, String item) {
            TextView textView = helper.getView(R.id.tvTitle);
            textView.setText(item);
        }
    }
}
