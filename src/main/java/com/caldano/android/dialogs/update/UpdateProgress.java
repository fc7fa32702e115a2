/*
 * A composite bar that shows download progress as a ProgressBar, a percentage label and an
 * indicator view that moves along the bar. setPb clamps the value to the range 0 to 100 and turns
 * it into a left margin for the indicator, measured in pixels of the bar's width.
 */
package com.caldano.android.dialogs.update;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caldano.android.R;

public class UpdateProgress extends LinearLayout {

    ProgressBar progressBar;
    TextView percentText;
    RelativeLayout indicator;
    private View rootView;
    private int trackWidth;

    public UpdateProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpdateProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_update_progress, this);
        progressBar = rootView.findViewById(R.id.progressBar);
        percentText = rootView.findViewById(R.id.tv_pb);
        indicator = rootView.findViewById(R.id.indicator);
        setGravity(Gravity.CENTER_VERTICAL);
        // Records the bar's width on each layout pass so that setPb can place the indicator once
        // the bar has been measured.
        progressBar.getViewTreeObserver().addOnGlobalLayoutListener(() -> trackWidth = progressBar.getMeasuredWidth());
    }

    public void setPb(int value) {
        if (value > 100) {
            value = 100;
        }
        if (value < 0) {
            value = 0;
        }
        // Before the first layout the width can still be 0, which leaves the indicator at the left
        // edge.
        if (trackWidth == 0) {
            trackWidth = progressBar.getMeasuredWidth();
        }
        // Example: a value of 25 on a 600-pixel track gives a left margin of 150 pixels.
        int position = (int) ((1.00f * value / 100) * trackWidth);
        LinearLayout.LayoutParams layoutParams = (LayoutParams) indicator.getLayoutParams();
        layoutParams.leftMargin = position;
        indicator.setLayoutParams(layoutParams);
        percentText.setText(value + "%");
        progressBar.setProgress(value);
    }


}
