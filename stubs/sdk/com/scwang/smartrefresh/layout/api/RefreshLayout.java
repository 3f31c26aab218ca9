// Stand-in for the SmartRefreshLayout 1.x SDK (not served by any registry): the refresh layout
// as seen by the refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends the running refresh after delayMs. */
    RefreshLayout finishRefresh(int delayMs);

    /** Ends the running load-more after delayMs. */
    RefreshLayout finishLoadMore(int delayMs);
}
