package com.nortalor.ntcj.utils.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

/**
 * Alert dialogs and toasts shared by the pages.
 */
public class DialogUtil {

    /**
     * Two buttons: btnleft runs onClickListener1, btnright runs onClickListener2.
     */
    public void showDoubleAlertDialog(Context context, String msg, String btnleft, String btnright,
                                      DialogInterface.OnClickListener onClickListener1,
                                      DialogInterface.OnClickListener onClickListener2) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(btnleft, onClickListener1)
                .setPositiveButton(btnright, onClickListener2)
                .show();
    }

    public void showAlertSingleDialog(Context context, String title, String msg, String btn,
                                      DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(btn, onClickListener)
                .show();
    }

    public void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
