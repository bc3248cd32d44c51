package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for a pull-to-refresh library's load-more listener, written for this project.
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
