/*
 * Shows review image URLs as grid cells, each sized from the screen width so that three fit across
 * a row, and loads them with rounded corners. When a caller sets a remaining count above zero,
 * every third cell shows a "+N" label over a dimmed image to signal that more images exist. Clicks
 * on each cell's root frame are registered as child clicks for the adapter's listener.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.image.ImageLoaderHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UserEvaluateImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Read on each bind, so a change only shows on cells bound after it is set or after the list
     * is refreshed; zero or less hides every label.
     */
    private int remainingCount = 0;

    public UserEvaluateImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_userevaluateimage, data);
        addChildClickViewIds(R.id.flRoot);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String s) {
        int position = holder.getAdapterPosition();
        FrameLayout frameLayout = holder.getView(R.id.flRoot);
        ImageView imageView = holder.getView(R.id.ivCover);
        TextView textView = holder.getView(R.id.tvNumber);

        int padding1 = SizeUtils.dp2px(20);
        int padding2 = SizeUtils.dp2px(20);
        int margin = SizeUtils.dp2px(15);
        // Screen width less two 20dp paddings and two 15dp gaps, split into thirds; for example,
        // 1080px at density 3 gives (1080-60-60-90)/3 = 290px wide, and the 0.7 ratio gives 203px
        // tall.
        int width = (ScreenUtils.getScreenWidth() - padding1 - padding2 - (margin * 2)) / 3;
        frameLayout.getLayoutParams().width = width;
        frameLayout.getLayoutParams().height = (int) (width * 0.7f);
        ImageLoaderHelper.getInstance().loadWithRadius(s, imageView, 6);

        // (position+1)%3 is zero at positions 2, 5, 8 and so on; the else branch resets visibility
        // and alpha because holders are recycled between positions.
        if (remainingCount > 0 && (position + 1) % 3 == 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.format("+%s", remainingCount));
            imageView.setAlpha(0.7f);
        } else {
            textView.setVisibility(View.GONE);
            imageView.setAlpha(1f);
        }
    }

    public void setRemainingCount(int remainingCount) {
        this.remainingCount = remainingCount;
    }
}
