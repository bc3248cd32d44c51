package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for a pull-to-refresh library's refresh listener, written for this project.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
