// Stand-in for the SmartRefreshLayout 1.x SDK (not served by any registry): the pull-down refresh
// listener.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.i;

public interface d_2 {
    void a_(i refreshLayout);
}
