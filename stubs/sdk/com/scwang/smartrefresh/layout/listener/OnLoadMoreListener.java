// Stand-in for the SmartRefreshLayout 1.x SDK (not served by any registry): the pull-up load-more
// listener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
