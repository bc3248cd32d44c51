package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for a pull-to-refresh library's RefreshLayout, written for this project: the type the
 * listeners receive; nothing calls members on it.
 */
public interface RefreshLayout {
}
