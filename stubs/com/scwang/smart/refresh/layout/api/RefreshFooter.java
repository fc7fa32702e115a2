// Stand-in for SmartRefreshLayout v2 (io.github.scwang90, not usable without Jetifier): the load-more footer.
package com.scwang.smart.refresh.layout.api;

public interface RefreshFooter extends RefreshComponent {
    /** Shows or hides the no-more-data state; returns whether the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
