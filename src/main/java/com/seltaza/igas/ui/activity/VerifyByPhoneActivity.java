/*
 * Verifies a phone number by SMS code before moving on to the password-change screen. Typing a
 * number enables the send-code button only when StringUtils.istelphonenum accepts it and no
 * countdown is running. A tap calls APIHelper.sendAuthCode, and on success a 60-second
 * AuthCodeTimer keeps the button disabled while showing the seconds left. The next button is
 * enabled once the number is valid and the code has at least four characters. Pressing it checks
 * the code with epayPaymentCheckSms and, on success, opens ChangePwdActivity with the trimmed
 * number. isTimeFinished is the state shared between the phone text watcher and the timer, and
 * onDestroy cancels the timer.
 */
package com.seltaza.igas.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.seltaza.igas.R;
import com.seltaza.igas.app.AppConfigs;
import com.seltaza.igas.http.base.APIHelper;
import com.seltaza.igas.http.base.ReqHandler;
import com.seltaza.igas.http.base.Result;
import com.seltaza.igas.ui.base.MyBasePage;
import com.seltaza.igas.utils.StringUtils;
import com.seltaza.igas.utils.ToastUtil;
import com.seltaza.igas.utils.UIUtils;

/**
 * @desc 手机号验证
 */
public class VerifyByPhoneActivity extends MyBasePage {
    @BindView(R.id.userphone_et)
    EditText phoneEt;
    @BindView(R.id.verifycode_et)
    EditText verifyCodeEt;
    @BindView(R.id.changepwd_send_verifycode_tv)
    TextView sendVerifyCodeTv;
    @BindView(R.id.next_btn)
    TextView nextBtn;

    @BindView(R.id.v_phone_line)
    View vPhoneLineView;
    @BindView(R.id.v_verifycode_line)
    View vVerifyCodeLineView;


    /**
     * False from startTimer until AuthCodeTimer.onFinish; while it is false, phone edits cannot
     * re-enable the send button.
     */
    private boolean isTimeFinished = true;//短信倒计时结束
    /**
     * Passed unchanged as the last argument of every sendAuthCode request.
     */
    private String checkFlag = "2";
    /**
     * Created lazily by startTimer and reused by later sends; cancelTimer cancels and clears it.
     */
    AuthCodeTimer authCodeTimer;


    @Override
    protected void getTagName() {
        TAG = VerifyByPhoneActivity.class.getSimpleName();
    }

    @Override
    protected void leftBtnClicked() {
        UIUtils.finishPage(this);
    }

    @Override
    protected Integer layoutRes() {
        return R.layout.activity_verify_byphone;
    }

    @Override
    protected String navTitle() {
        return getResources().getString(R.string.title_forgot_pwd);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @OnTextChanged(R.id.userphone_et)
    void onPhoneTextChanged(CharSequence s, int start, int before, int count) {
        // Editing the number during a countdown leaves the button disabled, because the result is
        // ANDed with isTimeFinished.
        setSendAuthcodeTvStatus(StringUtils.istelphonenum(s.toString()) && isTimeFinished);
        checkLoginable();
    }

    @OnTextChanged(R.id.verifycode_et)
    void onAuthcodeTextChanged(CharSequence s, int start, int before, int count) {
        checkLoginable();
    }

    private void checkLoginable() {
        // Example: a valid number with code "123" keeps the button disabled, and typing a fourth
        // character enables it; the code's content is not checked here.
        boolean canLoginable = StringUtils.istelphonenum(phoneEt.getText().toString()) && verifyCodeEt.getText().toString().length() >= 4;
        nextBtn.setEnabled(canLoginable);
    }

    @OnClick(R.id.changepwd_send_verifycode_tv)
    void sendAuthClick(View view) {
        // Disables at once so a second tap cannot send another request; onFail re-enables the
        // button, while after success the timer keeps it off.
        view.setEnabled(false);
        setSendAuthcodeTvStatus(false);
        sendAuthCode();
    }

    private void setSendAuthcodeTvStatus(boolean isValid) {
        sendVerifyCodeTv.setEnabled(isValid);
        // Disabled uses the light text colour and enabled uses the theme colour, so colour and
        // clickability always change together.
        int colorId = R.color.text_lightwhite;
        if (isValid) {
            colorId = R.color.app_color_theme;
        }
        int color = ContextCompat.getColor(this, colorId);
        sendVerifyCodeTv.setTextColor(color);
    }

    /**
     * 发送短信验证码
     */
    private void sendAuthCode() {
        String phoneStr = phoneEt.getText().toString().trim();
        // Guards against an empty number after trimming; no request is made in that case.
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtil.showShort(this, "请先输入手机号");
            return;
        }
        // ReqHandler drives the loading dialog: onStart shows it and onDone closes it, around
        // either onSuccess or onFail.
        APIHelper.getInstance().sendAuthCode(new ReqHandler<Result<String, Object>>() {

            @Override
            public void onStart() {
                showLoadingDialog(getResources().getString(R.string.loading_tip));
            }

            @Override
            public void onSuccess(Result<String, Object> response) {
                // The countdown starts only after the server accepts the send.
                startTimer();
            }

            @Override
            public void onFail(Result<String, Object> response) {
                ToastUtil.showShort(VerifyByPhoneActivity.this, response.getMessage());
                // Lets the user retry at once after a failed send.
                setSendAuthcodeTvStatus(true);
            }

            @Override
            public void onDone() {
                closeLoadingDialog();
            }
        }, phoneStr, checkFlag);
    }

    private void startTimer() {
        if (authCodeTimer == null) {
            // 60000 ms in total with a tick every 1000 ms.
            authCodeTimer = new AuthCodeTimer(60 * 1000L, 1000L);
        }
        // Set before start so phone edits made during the countdown cannot re-enable sending.
        isTimeFinished = false;
        authCodeTimer.start();
    }

    private void cancelTimer() {
        if (authCodeTimer != null) {
            authCodeTimer.cancel();
            // Cleared so a later startTimer would build a fresh timer.
            authCodeTimer = null;
        }
    }

    @OnClick(R.id.next_btn)
    void onNextClick(View view) {
        //验证短信是否有效
        checkMsm();

    }

    /**
     * 验证短信
     */
    private void checkMsm() {
        String phoneStr = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtil.showShort(this, "请先输入手机号");
            return;
        }
        // The code is sent trimmed; this method does not re-check its length, because that is
        // enforced through nextBtn's enabled state.
        String code = verifyCodeEt.getText().toString().trim();
        APIHelper.getInstance().epayPaymentCheckSms(new ReqHandler<Result<String, Object>>() {
            @Override
            public void onStart() {
                showLoadingDialog(getResources().getString(R.string.loading_tip));
            }

            @Override
            public void onSuccess(Result<String, Object> response) {
                Intent intent = new Intent(VerifyByPhoneActivity.this, ChangePwdActivity.class);
                // ChangePwdActivity receives the same trimmed number under the "mobileNo" key.
                intent.putExtra("mobileNo", phoneStr);
                toActivity(intent);
            }

            @Override
            public void onFail(Result<String, Object> response) {
                ToastUtil.showShort(VerifyByPhoneActivity.this, response.getMessage());
            }

            @Override
            public void onDone() {
                closeLoadingDialog();
            }
        }, phoneStr, code, AppConfigs.MERCHANT_CODE);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the activity is torn down so no tick or finish callback updates its
        // views afterwards.
        cancelTimer();
        super.onDestroy();
    }

    class AuthCodeTimer extends CountDownTimer {

        public AuthCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the idle state: the flag allows phone edits to control the button again,
            // and the label returns to the send text.
            isTimeFinished = true;
            setSendAuthcodeTvStatus(true);
            sendVerifyCodeTv.setEnabled(true);
            sendVerifyCodeTv.setText(R.string.send_auth_code);
        }

        @Override
        public void onTick(long time) {
            setSendAuthcodeTvStatus(false);
            // Example: with 59500 ms remaining, integer division shows 59.
            sendVerifyCodeTv.setText("剩余" + (time / 1000) + "秒");
        }
    }

    @OnFocusChange(R.id.userphone_et)
    void onUserPhoneEtFocusChange(boolean hasFocus) {
        // The underline takes the theme colour while the field is focused and the divider grey
        // otherwise.
        if (hasFocus) {
            vPhoneLineView.setBackgroundColor(getResources().getColor(R.color.app_color_theme));
        } else {
            vPhoneLineView.setBackgroundColor(getResources().getColor(R.color.divider_line_gray));
        }
    }

    @OnFocusChange(R.id.verifycode_et)
    void onVerifyCodeEtFocusChange(boolean hasFocus) {
        if (hasFocus) {
            vVerifyCodeLineView.setBackgroundColor(getResources().getColor(R.color.app_color_theme));
        } else {
            vVerifyCodeLineView.setBackgroundColor(getResources().getColor(R.color.divider_line_gray));
        }
    }
}
