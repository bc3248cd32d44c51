package com.mcxtzhang.commonadapter.rv;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the row click listener of a RecyclerView adapter library, written for this project.
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
