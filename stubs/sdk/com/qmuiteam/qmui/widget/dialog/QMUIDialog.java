// Stand-in for the QMUI 1.x SDK (not served by any registry): the message dialog (title, message,
// action buttons) and its builder.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A message dialog: title, scrollable message, then a row of action buttons. */
public class QMUIDialog extends Dialog {

    QMUIDialog(Context context, int themeResId, String title, CharSequence message, List<QMUIDialogAction> actions) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);

        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setTextColor(0xFF222222);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(0, 0, 0, pad / 2);
            root.addView(titleView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextSize(15);
            messageView.setTextColor(0xFF555555);
            messageView.setLineSpacing(0, 1.2f);
            ScrollView scroll = new ScrollView(context);
            scroll.addView(messageView);
            // Zero height with weight: takes its natural height, shrinking only when the screen is
            // too short, so the buttons stay visible.
            root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        for (int n = 0; n < actions.size(); n++) {
            buttons.addView(actions.get(n).buildActionView(context, this, n));
        }
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            int width = Math.round(context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Builder: title, message and actions, then create(themeResId) builds the dialog. */
    public static class MessageDialogBuilder {
        private final Context context;
        private final List<QMUIDialogAction> actions = new ArrayList<>();
        private String title;
        private CharSequence message;

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder addAction(String label, QMUIDialogAction.ActionListener listener) {
            actions.add(new QMUIDialogAction(label, listener));
            return this;
        }

        public QMUIDialog create(int themeResId) {
            return new QMUIDialog(context, themeResId, title, message, new ArrayList<>(actions));
        }
    }
}
