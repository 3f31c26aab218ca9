// Stand-in for the SmartRefreshLayout 1.x SDK (not served by any registry): the refresh layout
// as seen by the refresh and load-more listeners.
package com.scwang.smartrefresh.layout.a;

public interface i {
    /** Ends the running refresh after delayMs. */
    i b(int delayMs);

    /** Ends the running load-more after delayMs. */
    i c(int delayMs);
}
