/*
 * Wraps a non-cancelable Dialog that shows the meter reading tip layout, and its one button only
 * closes it. The constructor builds the dialog and binds the button through ButterKnife, so show()
 * can be called right away.
 */
package com.seltaza.igas.view;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltaza.igas.R;
import com.seltaza.igas.app.MyApplication;
import com.seltaza.igas.utils.PxUtils;

public class MeterReadingTipDialog {

    Dialog dialog;

    public MeterReadingTipDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_meter_reading_tip);
        dialog.setCancelable(false);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this, dialog);
    }

    @OnClick({R.id.meter_reading_tip_btn})
    void tipBtnClick(){
        dialog.dismiss();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
        int width = PxUtils.getScreenWidth(MyApplication.getInstance());
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is 90% of the screen width, truncated to int: a 1080 px screen gives 972 px.
        // Height follows the content.
        params.width = (int) (width*0.9);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }
}
