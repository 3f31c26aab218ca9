// Stand-in for the SmartRefreshLayout 1.x SDK (not served by any registry): a plain text header
// shown while the layout refreshes.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class DeliveryHeader extends TextView implements RefreshHeader {

    public DeliveryHeader(Context context) {
        super(context);
        int pad = Math.round(14 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setTextColor(0xFF555555);
        setBackgroundColor(0xFFF2F2F2);
        setText("刷新中…");
    }

    @Override
    public View getView() {
        return this;
    }
}
