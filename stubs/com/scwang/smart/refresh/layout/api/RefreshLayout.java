// Stand-in for SmartRefreshLayout v2 (io.github.scwang90, not usable without Jetifier): the refresh layout's calls.
package com.scwang.smart.refresh.layout.api;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout closeHeaderOrFooter();

    RefreshLayout resetNoMoreData();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled);

    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled);

    RefreshLayout setReboundDuration(int duration);

    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);
}
