// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (com.scwang.smartrefresh.layout.api):
// what a refresh listener may call on the layout that started the refresh.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh started by autoRefresh(). */
    void finishRefresh();
}
