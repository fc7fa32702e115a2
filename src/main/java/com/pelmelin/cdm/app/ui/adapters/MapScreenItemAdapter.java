/*
 * Renders filter options as tags whose color and background show whether each option is selected,
 * and lets a tap flip an option's select flag. At bind time the highlight comes from the
 * selectedList passed in by the parent. A tap changes the item's own flag and restyles the tag on
 * the spot. Both binding and toggling report to an optional OnSelectChange listener.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.MapFilterBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MapScreenItemAdapter extends BaseQuickAdapter<MapFilterBean.MapFliterListBean, BaseViewHolder> {

    private List<MapFilterBean.MapFliterListBean> selectedList = new ArrayList<>();

    public MapScreenItemAdapter(@Nullable List<MapFilterBean.MapFliterListBean> data) {
        super(R.layout.item_type_map_screen, data);
    }

    /**
     * Replaces the list by reference and redraws all tags from it.
     */
    public void setSelectedList(List<MapFilterBean.MapFliterListBean> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MapFilterBean.MapFliterListBean item) {
        TextView tvTag = helper.getView(R.id.tvTag);
        tvTag.setText(item.getName());

        // contains relies on the option type's equals method. A null list leaves every tag styled
        // as unselected.
        if (selectedList != null && selectedList.contains(item)) {
            tvTag.setTextColor(Color.parseColor("#6A43D1"));
            tvTag.setBackgroundResource(R.drawable.shape_rule_tag_select);
        } else {
            tvTag.setTextColor(Color.parseColor("#99000000"));
            tvTag.setBackgroundResource(R.drawable.shape_rule_tag_unselect);
        }

        // This fires on every bind, not only when the user changes a selection, so the listener
        // runs once for each bound tag.
        if (changeListener != null) {
            changeListener.onChange();
        }

        tvTag.setOnClickListener(v -> toggleSelect(item, tvTag, v));

    }

    /**
     * Only the item's flag and this tag's styling change, with no rebind; the listener then lets
     * the parent re-read the flags.
     */
    private void toggleSelect(MapFilterBean.MapFliterListBean item, TextView tvTag, View view) {
        if (item.isSelect()) {
            item.setSelect(false);
            tvTag.setTextColor(Color.parseColor("#99000000"));
            tvTag.setBackgroundResource(R.drawable.shape_rule_tag_unselect);
        } else {
            item.setSelect(true);
            tvTag.setTextColor(Color.parseColor("#6A43D1"));
            tvTag.setBackgroundResource(R.drawable.shape_rule_tag_select);
        }

        if (changeListener != null) {
            changeListener.onChange();
        }
    }

    private OnSelectChange changeListener;

    public void setChangeListener(OnSelectChange checkChangeListener) {
        this.changeListener = checkChangeListener;
    }

    public interface OnSelectChange {
        void onChange();
    }
}
