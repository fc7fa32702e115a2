// Stand-in for SmartRefreshLayout v2's MaterialHeader (io.github.scwang90, not usable without Jetifier): a round spinner over the content.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final ProgressBar progress;
    private final GradientDrawable circle = new GradientDrawable();

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        int pad = size / 5;
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFFFAFAFA);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setBackground(circle);
        progress.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(size, size, Gravity.CENTER);
        lp.topMargin = lp.bottomMargin = pad;
        addView(progress, lp);
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        if (colors.length > 0) progress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // The spinner keeps its own light disc; the primary colour is not drawn behind it.
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The spinner here only shows or hides with the state. In the library's MaterialHeader the
        // ring grows and turns with the pull distance before it starts spinning.
        progress.setVisibility(newState == RefreshState.None ? INVISIBLE : VISIBLE);
    }
}
