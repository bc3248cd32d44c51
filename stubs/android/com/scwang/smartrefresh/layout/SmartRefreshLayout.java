package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for a pull-to-refresh library's SmartRefreshLayout, written for this project: a pull
 * down begun at the child's top calls onRefresh, a pull up begun at its end onLoadMore; none
 * starts again until finishRefresh/finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean busy;
    private boolean atTop;
    private boolean atEnd;
    private float downY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            atTop = !getChildAt(0).canScrollVertically(-1);
            atEnd = !getChildAt(0).canScrollVertically(1);
        } else if (action == MotionEvent.ACTION_UP && !busy) {
            // A pull counts past a quarter of the height, or 80dp.
            float pull = event.getY() - downY;
            float needed = Math.min(getHeight() / 4f, 80 * getResources().getDisplayMetrics().density);
            if (pull > needed && atTop && refreshListener != null) {
                busy = true;
                refreshListener.onRefresh(this);
            } else if (-pull > needed && atEnd && loadMoreListener != null) {
                busy = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void finishRefresh() {
        busy = false;
    }

    public void finishLoadMore() {
        busy = false;
    }
}
