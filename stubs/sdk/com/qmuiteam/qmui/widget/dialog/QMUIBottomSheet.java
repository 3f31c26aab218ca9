// Stand-in for the QMUI 1.x SDK (not served by any registry): the bottom-sheet list dialog and its
// builder.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A dialog at the bottom of the screen listing one text row per item. */
public class QMUIBottomSheet extends Dialog {

    /**
     * Rows here are plain TextViews in a LinearLayout, and the dialog appears without animation.
     * The QMUI sheet inflates its own item layout and slides up from the bottom when shown.
     */
    QMUIBottomSheet(Context context, List<String> items, final BottomListSheetBuilder.OnSheetItemClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;

        GradientDrawable divider = new GradientDrawable();
        divider.setColor(0xFFE0E0E0);
        divider.setSize(1, Math.max(1, Math.round(density / 2)));

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        list.setDividerDrawable(divider);
        list.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        for (int n = 0; n < items.size(); n++) {
            final int position = n;
            final String tag = items.get(n);
            TextView row = new TextView(context);
            row.setText(tag);
            row.setTextSize(16);
            row.setTextColor(0xFF333333);
            row.setGravity(Gravity.CENTER);
            row.setMinHeight(Math.round(50 * density));
            int pad = Math.round(16 * density);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(QMUIBottomSheet.this, v, position, tag);
                    }
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Builder: items in the order added, then an optional click listener. */
    public static class BottomListSheetBuilder {

        /** Called with the tapped row, its position and its text. */
        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag);
        }

        private final Context context;
        private final List<String> items = new ArrayList<>();
        private OnSheetItemClickListener listener;

        public BottomListSheetBuilder(Context context) {
            this.context = context;
        }

        public BottomListSheetBuilder addItem(String item) {
            items.add(item);
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            return new QMUIBottomSheet(context, new ArrayList<>(items), listener);
        }
    }
}
