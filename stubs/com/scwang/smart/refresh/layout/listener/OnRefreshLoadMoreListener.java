// Stand-in for SmartRefreshLayout v2 (io.github.scwang90, not usable without Jetifier): both callbacks in one.
package com.scwang.smart.refresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
