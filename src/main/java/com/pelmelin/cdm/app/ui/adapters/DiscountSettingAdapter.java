/*
 * Shows one row per app discount setting, with the app name and a TagFlowLayout of rule tags the
 * user can select. Selecting or clearing a tag restyles it and writes isChoose back to the rule
 * bean. The adapter keeps chosenRuleIds, a map from row position to the ids of the chosen rules.
 * Each bind seeds it from the isChoose flags, and each selection change rewrites it through
 * saveSelection, which then calls the optional listener. Callers read the current choices with
 * getChosenRuleIds.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.UserDiscountSettingBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DiscountSettingAdapter extends BaseQuickAdapter<UserDiscountSettingBean, BaseViewHolder> {
    /**
     * Keyed by adapter position at bind time, not by any bean id; rows bound with no rules lose
     * their entry.
     */
    private Map<Integer, List<Integer>> chosenRuleIds = new HashMap<>();

    public DiscountSettingAdapter(@Nullable List<UserDiscountSettingBean> data) {
        super(R.layout.item_discountsetting, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, UserDiscountSettingBean item) {
        // The listener closure keeps this position until the row is bound again, so the map key is
        // fixed for that bind.
        int pos = holder.getAdapterPosition();
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TagFlowLayout flowLayout = holder.getView(R.id.flowData);

        tvTitle.setText(item.getAppName());
        if (item.getActiveRuleChooseResponseList() != null && !item.getActiveRuleChooseResponseList().isEmpty()) {
            TagAdapter<UserDiscountSettingBean.ActiveRuleChooseResponseListBean> tagAdapter = new TagAdapter<UserDiscountSettingBean.ActiveRuleChooseResponseListBean>(item.getActiveRuleChooseResponseList()) {
                @Override
                public View getView(FlowLayout parent, int position, UserDiscountSettingBean.ActiveRuleChooseResponseListBean ruleBean) {
                    // Inflated against flowLayout with attachToRoot false, so it gets the flow
                    // layout's layout params, and the tag adapter returns the view for the flow
                    // layout to add.
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discountsetting_tag, flowLayout, false);
                    TextView tvTag = v.findViewById(R.id.tvTag);
                    tvTag.setText(ruleBean.getRuleName());
                    return v;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    TextView tvTag = view.findViewById(R.id.tvTag);
                    tvTag.setTextColor(Color.parseColor("#6A43D1"));
                    tvTag.setBackgroundResource(R.drawable.shape_rule_tag_select);
                    // Writing the flag into the bean lets a later rebind of this row restore the
                    // same selection through the seeding loop below.
                    item.getActiveRuleChooseResponseList().get(position).setIsChoose(true);
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    TextView tvTag = view.findViewById(R.id.tvTag);
                    tvTag.setTextColor(Color.parseColor("#99000000"));
                    tvTag.setBackgroundResource(R.drawable.shape_rule_tag_unselect);
                    item.getActiveRuleChooseResponseList().get(position).setIsChoose(false);
                }
            };
            flowLayout.setAdapter(tagAdapter);

            // Seeds the tag selection and the map from the beans: rules A (chosen, id 5), B, and C
            // (chosen, id 9) give selectSet {0, 2} and chosenRuleIdList [5, 9].
            Set<Integer> selectSet = new HashSet<>();
            List<Integer> chosenRuleIdList = new ArrayList<>();
            for (int i = 0; i < item.getActiveRuleChooseResponseList().size(); i++) {
                if (item.getActiveRuleChooseResponseList().get(i).isIsChoose()) {
                    selectSet.add(i);
                    chosenRuleIdList.add(item.getActiveRuleChooseResponseList().get(i).getId());
                }
            }
            tagAdapter.setSelectedList(selectSet);
            chosenRuleIds.put(pos, chosenRuleIdList);

            // The listener gets the whole set of selected positions each time, not just the tag
            // that changed.
            flowLayout.setOnSelectListener(selectPosSet -> {
                saveSelection(item, pos, selectPosSet);
            });
        } else {
            // The view holder is reused, so the listener and the tag views left from an earlier
            // row are cleared here.
            flowLayout.setOnSelectListener(null);
            flowLayout.removeAllViews();
            chosenRuleIds.remove(pos);
        }

    }

    /**
     * Turns selected tag positions into rule ids and replaces this row's entry. The id order
     * follows the set's iteration order, not the tag order.
     */
    private void saveSelection(UserDiscountSettingBean item, int pos, Set<Integer> selectPosSet) {
        List<Integer> selectIdList = new ArrayList<>();
        for (int i : selectPosSet) {
            selectIdList.add(item.getActiveRuleChooseResponseList().get(i).getId());
        }
        chosenRuleIds.put(pos, selectIdList);
        // The listener is optional, and it is called only after the map has been updated.
        if (checkChangeListener != null) {
            checkChangeListener.onCheckChanged();
        }
    }

    /**
     * Returns the adapter's own map, so callers see later changes and any change they make affects
     * the adapter.
     */
    public Map<Integer, List<Integer>> getChosenRuleIds() {
        return chosenRuleIds;
    }

    private OnCheckChangeListener checkChangeListener;

    public void setCheckChangeListener(OnCheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public interface OnCheckChangeListener {
        void onCheckChanged();
    }
}
