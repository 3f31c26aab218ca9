// Stand-in for the SmartRefreshLayout 1.x SDK (not served by any registry): a header shown at the
// top of the layout while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
