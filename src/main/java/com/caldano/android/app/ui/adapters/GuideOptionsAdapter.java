/*
 * Binds usage habit options into rows and sets each option's text. The margins of tvContent depend
 * on which kind of layout manager P().get() reports.
 */
package com.caldano.android.app.ui.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldano.android.R;
import com.caldano.android.app.ui.entity.UseHabitOptionEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GuideOptionsAdapter extends BaseQuickAdapter<UseHabitOptionEntity, BaseViewHolder> {
    public GuideOptionsAdapter(@Nullable List<UseHabitOptionEntity> data) {
        super(R.layout.item_guideoptions, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, UseHabitOptionEntity item) {
        int index = helper.getAdapterPosition();
        TextView tvContent = helper.getView(R.id.tvContent);
        // The cast requires tvContent's parent to be a LinearLayout; the margins are then changed
        // on this params object in place.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
        if (P().get() != null && P().get().getLayoutManager() != null) {

            if (P().get().getLayoutManager() instanceof GridLayoutManager) {
                // In a grid, items alternate: index 0 gives (0 + 1) % 2 = 1 and gets an 8dp right
                // margin, while index 1 gives 0 and gets an 8dp left margin.
                if ((index+1) % 2 == 0) {
                    layoutParams.setMargins(SizeUtils.dp2px(8), 0, 0, 0);
                } else {
                    layoutParams.setMargins(0, 0, SizeUtils.dp2px(8), 0);
                }
            } else {
                // Any layout manager that is not a grid gets equal 33dp margins on both sides.
                layoutParams.setMargins(SizeUtils.dp2px(33), 0, SizeUtils.dp2px(33), 0);
            }
        } else {
            // With no layout manager available, all margins are reset to 0.
            layoutParams.setMargins(0, 0, 0, 0);
        }
        tvContent.setText(item.getContent());




    }


}
