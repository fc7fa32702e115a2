// Stand-in for SmartRefreshLayout v2 (io.github.scwang90, not usable without Jetifier): a header or footer view driven by the layout.
package com.scwang.smart.refresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshComponent {
    @NonNull
    View getView();

    void setPrimaryColors(int... colors);

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
