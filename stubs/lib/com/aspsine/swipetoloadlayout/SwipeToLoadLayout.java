// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout.SwipeToLoadLayout), not served by any
// registry: lays out its children swipe_refresh_header, swipe_target and swipe_load_more_footer one
// under the other (the target takes the height left). Instead of the pull and push gestures, a tap
// on the header starts a refresh and a tap on the footer loads more. setRefreshing(true) and
// setLoadingMore(true) call the listeners once; false ends the state.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {
    private View header;
    private View target;
    private View footer;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = findViewById(R.id.swipe_refresh_header);
        target = findViewById(R.id.swipe_target);
        footer = findViewById(R.id.swipe_load_more_footer);
        if (header != null) {
            header.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRefreshing(true);
                }
            });
        }
        if (footer != null) {
            footer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLoadingMore(true);
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int headerHeight = measureEdge(header, widthMeasureSpec, heightMeasureSpec);
        int footerHeight = measureEdge(footer, widthMeasureSpec, heightMeasureSpec);
        if (target != null && target.getVisibility() != GONE) {
            int targetHeight = Math.max(0, height - headerHeight - footerHeight);
            int mode = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY;
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(targetHeight, mode));
            if (mode == MeasureSpec.UNSPECIFIED) {
                height = headerHeight + target.getMeasuredHeight() + footerHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    private int measureEdge(View child, int widthMeasureSpec, int heightMeasureSpec) {
        if (child == null || child.getVisibility() == GONE) {
            return 0;
        }
        measureChild(child, widthMeasureSpec, heightMeasureSpec);
        return child.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (View child : new View[]{header, target, footer}) {
            if (child != null && child.getVisibility() != GONE) {
                child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
                top += child.getMeasuredHeight();
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** true starts a refresh (the listener is called once, not again while it runs); false ends it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing == this.refreshing || (refreshing && loadingMore)) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /** true starts loading more (the listener is called once, not again while it runs); false ends it. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == this.loadingMore || (loadingMore && refreshing)) {
            return;
        }
        this.loadingMore = loadingMore;
        if (loadingMore && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }
}
