// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), not served
// by any registry: a FrameLayout around its one content child; autoRefresh() starts a refresh by
// calling the listener, finishRefresh() ends it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener onRefreshListener;
    private boolean refreshing;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /** Starts a refresh unless one is running: the listener's onRefresh(this) is called. */
    public void autoRefresh() {
        if (refreshing || onRefreshListener == null) {
            return;
        }
        refreshing = true;
        onRefreshListener.onRefresh(this);
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }
}
