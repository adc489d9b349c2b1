/*
 * Lets the user edit a signature, shown with a counter out of 40, then sends it to the server and
 * returns it to the caller. initView prefills the field from a UserInfoEntity passed in the
 * "userInfo" extra. Both initView and onSignTextChange keep the counter and the top-bar confirm
 * button in step with the text length, disabling and greying the button when the text is empty.
 * Pressing the button runs updateUserInfo, whose success callback hands the trimmed text back in
 * the "nSignature" result extra and closes the page.
 */
package com.seltaza.igas.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.seltaza.igas.R;
import com.seltaza.igas.app.AppConfigs;
import com.seltaza.igas.greendao.entity.UserInfoEntity;
import com.seltaza.igas.http.base.APIHelper;
import com.seltaza.igas.http.base.ReqHandler;
import com.seltaza.igas.http.base.Result;
import com.seltaza.igas.ui.base.MyBasePage;
import com.seltaza.igas.utils.KeyBoardUtils;
import com.seltaza.igas.utils.StringUtils;
import com.seltaza.igas.utils.ToastUtil;
import com.seltaza.igas.utils.UIUtils;

public class SignatureActivity extends MyBasePage{
    @BindView(R.id.u_signature_et)
    EditText signatureEt;
    @BindView(R.id.edit_length_tip_tv)
    TextView lengthTv;
    /**
     * The confirm button made in addRightBtn; initView and onSignTextChange dereference it, so
     * addRightBtn must have run before either is called.
     */
    private View rightView;
    private UserInfoEntity userInfoEntity;

    @Override
    protected void getTagName() {
        TAG = SignatureActivity.class.getSimpleName();
    }

    @Override
    protected void leftBtnClicked() {
        KeyBoardUtils.closeKeyboard(signatureEt, this);
        UIUtils.finishPage(this);
    }

    @Override
    protected Integer layoutRes() {
        return R.layout.activity_signature;
    }

    @Override
    protected String navTitle() {
        return getResources().getString(R.string.lable_signature);
    }

    @Override
    public void initView() {
        super.initView();

        userInfoEntity = getIntent().getParcelableExtra("userInfo");
        int length = 0;
        if(userInfoEntity != null && !StringUtils.isEmpty(userInfoEntity.getSignature())) {
            length = userInfoEntity.getSignature().length();
            signatureEt.setText(userInfoEntity.getSignature());
            // The cursor goes to the end of the prefilled text but no further than 40. A
            // 12-character signature puts it at 12 and the counter reads "12/40"; a 50-character
            // one puts it at 40 and the counter reads "50/40".
            signatureEt.setSelection(length <= 40 ? length : 40);
        }

        lengthTv.setText(length + "/" + 40);
        // With no prefilled signature the length stays 0, so the confirm button starts disabled.
        if(length == 0){
            rightView.setEnabled(false);
            ((Button) rightView).setTextColor(getResources().getColor(R.color.text_lightwhite));
        }else{
            rightView.setEnabled(true);
            ((Button) rightView).setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void addRightBtn() {
        rightView = mTopBar.addRightTextButton(getResources().getString(R.string.sure_btn), R.id.qmui_topbar_item_right_share);
        ((Button) rightView).setTextColor(getResources().getColor(R.color.white));
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUserInfo();
            }
        });
    }

    private void updateUserInfo() {
        KeyBoardUtils.closeKeyboard(signatureEt, this);

        final String signStr = signatureEt.getText().toString();

        // Empty input only shows a toast and clears the field; no request is made.
        if(StringUtils.isEmpty(signStr)){
            ToastUtil.showShort(this, "请输入签名");
            signatureEt.setText("");
            return;
        }

        // The user's id, sex and name are passed exactly as received in the extra, alongside the
        // new signature; without the extra they are left out of the request.
        APIHelper.getInstance().modifyUserNew(new ReqHandler<Result<String, Object>>() {
            @Override
            public void onStart() {
                showLoadingDialog(getResources().getString(R.string.loading_tip));
            }

            @Override
            public void onSuccess(Result<String, Object> result) {
                Intent intent = new Intent();
                // The caller receives the trimmed text, while the request above carried signStr as
                // typed.
                intent.putExtra("nSignature", signStr.trim());
                setResult(RESULT_OK, intent);

                UIUtils.finishPage(SignatureActivity.this);
            }

            @Override
            public void onFail(Result<String, Object> result) {
                // On failure the page stays open with the typed text, so the user can press the
                // button again.
                ToastUtil.showShort(SignatureActivity.this, result.getMessage());
            }

            @Override
            public void onDone() {
                closeLoadingDialog();
            }
        },userInfoEntity == null ? null : userInfoEntity.getUserId(),
                userInfoEntity == null ? null : userInfoEntity.getSex(),
                userInfoEntity == null ? null : userInfoEntity.getUserName(),
                signStr, AppConfigs.MERCHANT_CODE, null);
    }

    /**
     * Called after every edit through the watcher the binding class attaches, so the counter and
     * button follow typing, pasting and this class's own setText calls alike.
     */
    @OnTextChanged(value = R.id.u_signature_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onSignTextChange(Editable editable) {
        int length = editable.length();
        lengthTv.setText(length + "/" + 40);
        if(length == 0){
            rightView.setEnabled(false);
            ((Button) rightView).setTextColor(getResources().getColor(R.color.text_lightwhite));
        }else{
            rightView.setEnabled(true);
            ((Button) rightView).setTextColor(getResources().getColor(R.color.white));
        }
    }
}
