/*
 * Shows option labels, with horizontal margins chosen by the layout manager of the attached
 * RecyclerView. A GridLayoutManager gives 8dp on alternating sides by position parity. Any other
 * manager gives 33dp on both sides. With no view or no manager, the margins are 0.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.app.ui.entity.UseHabitOptionEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class GuideOptionsAdapter extends BaseQuickAdapter<UseHabitOptionEntity, BaseViewHolder> {
    public GuideOptionsAdapter(List<UseHabitOptionEntity> data) {
        super(R.layout.item_guideoptions, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, UseHabitOptionEntity item) {
        int pos = holder.getAdapterPosition();
        TextView mTvContent = holder.getView(R.id.tvContent);
        // The cast requires the label's parent to be a LinearLayout. The params are changed in
        // place before the text is set.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTvContent.getLayoutParams();
        // getRecyclerViewOrNull() holds the attached RecyclerView; with no view or no layout manager the margins are
        // zero.
        if (this.getRecyclerViewOrNull() != null) {
            if (((RecyclerView) this.getRecyclerViewOrNull()).getLayoutManager() != null) {
                if (((RecyclerView) this.getRecyclerViewOrNull()).getLayoutManager() instanceof GridLayoutManager) {
                    // For position 0, (0 + 1) % 2 is 1, so the label gets an 8dp right margin. For
                    // position 1 it is 0, so the label gets an 8dp left margin. With two columns,
                    // this leaves a 16dp gap between neighbours.
                    if ((pos + 1) % 2 == 0) {
                        params.setMargins(SizeUtils.dp2px(8), 0, 0, 0);
                    } else {
                        params.setMargins(0, 0, SizeUtils.dp2px(8), 0);
                    }
                } else {
                    // Any layout manager other than a grid gives 33dp on both sides.
                    params.setMargins(SizeUtils.dp2px(33), 0, SizeUtils.dp2px(33), 0);
                }
            } else {
                params.setMargins(0, 0, 0, 0);
            }
        } else {
            params.setMargins(0, 0, 0, 0);
        }
        mTvContent.setText(item.getLabel());
    }
}
