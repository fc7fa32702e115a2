// Stand-in for SmartRefreshLayout v2 (io.github.scwang90, not usable without Jetifier): makes the footer of a layout that has none.
package com.scwang.smart.refresh.layout.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface DefaultRefreshFooterCreator {
    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
