// Stand-in for the SmartRefreshLayout 1.x SDK (not served by any registry): the footer's spinner
// style.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
