package com.nortalor.ntcj.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.nortalor.ntcj.R;

/**
 * A spinning progress indicator with a message under it.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static CustomProgressDialog createDialog(Context context, CustomProgressDialog dialog) {
        dialog.setContentView(R.layout.dialog_custom_progress);
        return dialog;
    }

    public CustomProgressDialog setMessage(String msg, CustomProgressDialog dialog) {
        TextView msgTv = dialog.findViewById(R.id.loadingMsgTv);
        msgTv.setText(msg);
        return dialog;
    }
}
