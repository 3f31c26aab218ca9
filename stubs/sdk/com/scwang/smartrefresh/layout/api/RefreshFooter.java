// Stand-in for the SmartRefreshLayout 1.x SDK (not served by any registry): a footer shown at the
// bottom of the layout while it loads more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
