// Stand-in for the QMUI 1.x SDK (not served by any registry): an action button of the message
// dialog.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

public class QMUIDialogAction {

    /** Called with the dialog and the index of the tapped action. */
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    private final String label;
    private final ActionListener listener;

    public QMUIDialogAction(String label, ActionListener listener) {
        this.label = label;
        this.listener = listener;
    }

    /** Builds the button for this action, the index-th of the dialog. */
    Button buildActionView(Context context, final QMUIDialog dialog, final int index) {
        Button button = new Button(context);
        button.setText(label);
        button.setAllCaps(false);
        button.setTextSize(15);
        button.setTextColor(0xFF1E88E5);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(dialog, index);
                }
            }
        });
        return button;
    }
}
