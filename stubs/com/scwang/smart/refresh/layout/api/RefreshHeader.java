// Stand-in for SmartRefreshLayout v2 (io.github.scwang90, not usable without Jetifier): the pull-down header.
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader extends RefreshComponent {
}
