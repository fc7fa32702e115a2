/*
 * Binds image URLs into fixed-size tiles sized so three fit across a row, loading each one through
 * ImageLoaderHelper. When setMoreCount has given a positive count, every third tile shows a
 * "+count" badge over a dimmed image. All other tiles hide the badge and reset the alpha, which
 * matters because a recycled view would otherwise keep a previous tile's badge and dimming.
 */
package com.caldano.android.app.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldano.android.R;
import com.caldano.android.image.ImageLoaderHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UserEvaluateImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * Read at bind time, so a new value from setMoreCount only shows on tiles bound after the
     * change.
     */
    private  int moreCount=0;
    public UserEvaluateImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_userevaluateimage, data);
        f(R.id.flRoot);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String item) {
        int layoutPosotion = holder.getAdapterPosition();

        FrameLayout root=holder.getView(R.id.flRoot);
        ImageView iv_cover=holder.getView(R.id.ivCover);
        TextView tvNumber=holder.getView(R.id.tvNumber);

      int  margin= SizeUtils.a(20) ;
        int rightMargin= SizeUtils.a(20) ;
        int padding= SizeUtils.a(15);
        // Subtracts both margins and the padding on each side, then splits the rest into thirds;
        // if the calls returned 1080, 60, 60 and 45, width is (1080-60-60-90)/3 = 290 and height
        // becomes 203 through the 0.7 factor.
        int width=(ScreenUtils.a()-margin-rightMargin-padding*2)/3;
        root.getLayoutParams().width=width;
        root.getLayoutParams().height=(int)(width*0.7f);
        ImageLoaderHelper.getInstance().loadImageWithSize(item,iv_cover, 6);
        // Positions 2, 5, 8 and so on pass the (position+1)%3 test; with moreCount 4 the tile at
        // position 2 shows "+4" at 0.7 alpha.
        if(moreCount>0&&(layoutPosotion+1)%3==0){
            tvNumber.setVisibility(View.VISIBLE);
            tvNumber.setText(String.format("+%s",moreCount));
            iv_cover.setAlpha(0.7f);
        }else {
            tvNumber.setVisibility(View.GONE);
            iv_cover.setAlpha(1f);
        }
    }

    public void setMoreCount(int moreCount) {
        this.moreCount = moreCount;
    }
}
