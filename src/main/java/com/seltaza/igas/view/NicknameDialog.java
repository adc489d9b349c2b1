/*
 * Shows a QMUI tip dialog with a text field for editing a nickname, and hands the trimmed input to
 * a ConfirmCallback when the confirm button is pressed. The constructor creates the dialog, binds
 * its five views through ButterKnife and fills in the title, tip and hint texts. setNick() can
 * preload the field with an existing name.
 */
package com.seltaza.igas.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltaza.igas.R;
import com.seltaza.igas.utils.KeyBoardUtils;
import com.seltaza.igas.utils.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 修改用户昵称弹窗
 */
public class NicknameDialog {
    @BindView(R.id.cancel_btn)
    TextView cancleTv;
    @BindView(R.id.sure_btn)
    TextView sureTv;
    @BindView(R.id.d_username_et)
    EditText userNameEt;
    @BindView(R.id.username_title_tv)
    TextView titleTv;
    @BindView(R.id.d_tip_tv)
    TextView tipTv;

    private Context context;
    ConfirmCallback callback;
    private QMUITipDialog changeNameDialog;

    @OnClick(R.id.cancel_btn)
    void cancelClick() {
        dismiss();
    }

    @OnClick(R.id.sure_btn)
    void sureClick() {
        // The keyboard is closed and the dialog dismissed before the callback runs. The text is
        // only trimmed, not checked, so an empty string can reach confirm().
        KeyBoardUtils.closeKeyboard(userNameEt, context);
        changeNameDialog.dismiss();
        if (callback != null) {
            callback.confirm(userNameEt.getText().toString().trim());
        }
    }

    public NicknameDialog(Context context, ConfirmCallback callback) {
        this.context = context;
        this.callback = callback;
        changeNameDialog = new QMUITipDialog.CustomBuilder(context).setContent(R.layout.dialog_change_username).create();
        ButterKnife.bind(this, changeNameDialog);
        tipTv.setText(R.string.input_nickname_tip);
        titleTv.setText(R.string.input_nickname);
        userNameEt.setHint(R.string.input_nickname);
    }

    public void dismiss() {
        changeNameDialog.dismiss();
    }

    public void show() {
        changeNameDialog.show();
    }

    public void setNick(String nick) {
        int len;
        // Caps the shown nickname at 10 characters and puts the cursor at its end. A 12-character
        // name keeps its first 10 and the selection becomes 10, while an empty name gives
        // selection 0.
        if (StringUtils.isEmpty(nick)) {
            len = 0;
        } else if (nick.length() > 10) {
            nick = nick.substring(0, 10);
            len = 10;
        } else {
            len = nick.length();
        }
        userNameEt.setText(nick);
        userNameEt.setSelection(len);
    }

    public interface ConfirmCallback {
        public void confirm(String username);
    }
}
