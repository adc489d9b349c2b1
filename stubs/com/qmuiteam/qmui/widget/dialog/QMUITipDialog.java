package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Stand-in for QMUI's tip dialog (only QMUI's AndroidX build is served; these pages use the
 * support library): a dialog showing a layout of the caller's. Only the members the app calls.
 */
public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class CustomBuilder {
        private final Context context;
        private int layoutRes;

        public CustomBuilder(Context context) {
            this.context = context;
        }

        public CustomBuilder setContent(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(context);
            dialog.setContentView(layoutRes);
            return dialog;
        }
    }
}
