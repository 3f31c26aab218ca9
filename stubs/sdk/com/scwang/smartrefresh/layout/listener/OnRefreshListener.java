// Stand-in for the SmartRefreshLayout 1.x SDK (not served by any registry): the pull-down refresh
// listener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
