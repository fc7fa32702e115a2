// Stand-in for SmartRefreshLayout v2 (io.github.scwang90, not usable without Jetifier): the states a refresh layout passes through.
package com.scwang.smart.refresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
