// Stand-in for the SmartRefreshLayout 1.x SDK (not served by any registry): a plain text footer
// shown while the layout loads more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BallPulseFooter extends TextView implements RefreshFooter {
    private SpinnerStyle spinnerStyle = SpinnerStyle.Scale;

    public BallPulseFooter(Context context) {
        super(context);
        int pad = Math.round(14 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setTextColor(0xFF555555);
        setBackgroundColor(0xFFF2F2F2);
        setText("加载中…");
    }

    /** Stores the spinner style. */
    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
