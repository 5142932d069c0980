// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), not served
// by any registry: a FrameLayout around its one content child; a finger pulling it down while the content is at
// its top, or autoRefresh(), starts a refresh by calling the listener, finishRefresh() ends it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private float downY;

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
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && pulledBy(event, ViewConfiguration.get(getContext()).getScaledTouchSlop());
    }

    /** The pull the content did not take: released 60dp or more below where it began, it refreshes. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && pulledBy(event, 60 * getResources().getDisplayMetrics().density)) {
            autoRefresh();
        }
        return true;
    }

    private boolean pulledBy(MotionEvent event, float distance) {
        View content = getChildAt(0);
        return event.getY() - downY > distance && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }
}
