// Stand-in for the SmartRefreshLayout 1.x SDK (not served by any registry): the pull-up load-more
// listener.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.i;

public interface b_2 {
    void a(i refreshLayout);
}
