/*
 * Runs the sign-in page, which has two tabs: phone number with SMS code, and account with
 * password. Text and tab changes call checkLoginable to enable the login button, and the phone
 * field also enables the send-code button, but only while no countdown runs. Sending a code goes
 * through APIHelper.sendAuthCode. On success it starts a one-minute AuthCodeTimer that keeps the
 * send button off and shows the seconds left; isTimeFinished is shared by the timer and the phone
 * watcher. Login posts the visible tab's fields, and on success it saves the user, sets the login
 * flag, opens MainActivity and closes this page.
 */
package com.seltaza.igas.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.seltaza.igas.R;
import com.seltaza.igas.app.AppConfigs;
import com.seltaza.igas.greendao.entity.UserInfoEntity;
import com.seltaza.igas.http.base.APIHelper;
import com.seltaza.igas.http.base.ReqHandler;
import com.seltaza.igas.http.base.Result;
import com.seltaza.igas.ui.base.MyBasePage;
import com.seltaza.igas.utils.StringUtils;
import com.seltaza.igas.utils.ToastUtil;
import com.seltaza.igas.utils.ToolUtils;
import com.seltaza.igas.utils.UIUtils;

/**
 * @desc 登录: by phone number and SMS code, or by account and password
 */
public class LoginActivity extends MyBasePage {
    /**
     * ButterKnife fills these bound views in MyBasePage.onCreate, before initView runs;
     * MyBasePage.onDestroy clears them.
     */
    @BindView(R.id.thirdlogin_rl)
    RelativeLayout thirdLoginRl;
    @BindView(R.id.company_logo_img)
    ImageView logoImg;
    @BindView(R.id.phone_login_lable_tv)
    TextView phoneLoginTv;
    @BindView(R.id.account_login_lable_tv)
    TextView accountLoginTv;
    @BindView(R.id.phonelogin_bg_view)
    View phoneBgView;
    @BindView(R.id.accountlogin_bg_view)
    View accountBgView;
    @BindView(R.id.phoneloginll)
    LinearLayout phoneLoginLL;
    @BindView(R.id.accountloginll)
    LinearLayout accountloginLL;
    @BindView(R.id.login_phone_et)
    EditText phoneEt;
    @BindView(R.id.login_auth_code_et)
    EditText authCodeEt;
    @BindView(R.id.login_send_auth_code_tv)
    TextView sendAuthCodeTv;
    @BindView(R.id.login_account_et)
    EditText accountEt;
    @BindView(R.id.login_pwd_et)
    EditText pwdEt;
    /**
     * Toggles the password field between hidden and shown text; see initView.
     */
    @BindView(R.id.pwd_manager_cb)
    CheckBox pwdManagerTv;
    @BindView(R.id.forgot_pwd_tv)
    TextView forgotPwdTv;
    @BindView(R.id.go_register_tv)
    TextView goRegisterTv;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.third_app_login_wechat_img)
    ImageView wechatImg;
    @BindView(R.id.third_app_login_alipay_img)
    ImageView alipayImg;
    @BindView(R.id.login_phone_line_view)
    View phoneLineView;
    @BindView(R.id.login_authcode_line_view)
    View authcodeLineView;
    @BindView(R.id.login_account_line_view)
    View accountLineView;
    @BindView(R.id.login_pwd_line_view)
    View pwdLineView;

    /**
     * The server's login types: by phone number and SMS code, or by account and password.
     */
    private static final String LOGIN_TYPE_PHONE = "1";
    private static final String LOGIN_TYPE_ACCOUNT = "2";

    /**
     * True while the phone + code tab is shown.
     */
    private boolean isPhoneLogin = true;
    /**
     * True when no countdown is running; sending is allowed only then and with a valid number.
     */
    private boolean isTimeFinished = true;
    /**
     * Sent with every sendAuthCode request: a code to sign in with.
     */
    private String checkFlag = "1";
    /**
     * Created on the first successful send and reused for later ones; onDestroy cancels it.
     */
    AuthCodeTimer authCodeTimer;

    @Override
    protected void getTagName() {
        TAG = LoginActivity.class.getSimpleName();
    }

    @Override
    protected void leftBtnClicked() {
        UIUtils.finishPage(this);
    }

    @Override
    protected Integer layoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected String navTitle() {
        return getResources().getString(R.string.title_login);
    }

    @Override
    public void initView() {
        super.initView();
        pwdManagerTv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as typed.
                pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | (isChecked
                        ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                // Keeps the cursor at the end of the text after the input type changes.
                pwdEt.setSelection(pwdEt.length());
            }
        });
        // Starts on the phone tab and runs checkLoginable once, so the login button begins
        // disabled while the fields are empty.
        showTab(true);
    }

    @OnClick(R.id.phone_login_lable_tv)
    void onPhoneLoginClick(View view) {
        showTab(true);
    }

    @OnClick(R.id.account_login_lable_tv)
    void onAccountLoginClick(View view) {
        showTab(false);
    }

    /**
     * Only the chosen form is laid out (GONE for the other), while the unselected underline stays
     * INVISIBLE and keeps its space. Login is re-checked because the newly shown tab's fields
     * decide it.
     */
    private void showTab(boolean phone) {
        isPhoneLogin = phone;
        phoneLoginLL.setVisibility(phone ? View.VISIBLE : View.GONE);
        accountloginLL.setVisibility(phone ? View.GONE : View.VISIBLE);
        phoneBgView.setVisibility(phone ? View.VISIBLE : View.INVISIBLE);
        accountBgView.setVisibility(phone ? View.INVISIBLE : View.VISIBLE);
        phoneLoginTv.setTextColor(ContextCompat.getColor(this, phone ? R.color.app_color_theme : R.color.text_gray));
        accountLoginTv.setTextColor(ContextCompat.getColor(this, phone ? R.color.text_gray : R.color.app_color_theme));
        checkLoginable();
    }

    @OnTextChanged(R.id.login_phone_et)
    void onPhoneTextChanged(CharSequence s, int start, int before, int count) {
        // The send button follows the number as typed: 1381234567 (10 digits) disables it,
        // 13812345678 enables it, unless a countdown is running.
        setSendAuthcodeTvStatus(StringUtils.istelphonenum(s.toString()) && isTimeFinished);
        checkLoginable();
    }

    @OnTextChanged(R.id.login_auth_code_et)
    void onAuthcodeTextChanged(CharSequence s, int start, int before, int count) {
        checkLoginable();
    }

    @OnTextChanged(R.id.login_account_et)
    void onAccountTextChanged(CharSequence s, int start, int before, int count) {
        checkLoginable();
    }

    @OnTextChanged(R.id.login_pwd_et)
    void onPwdTextChanged(CharSequence s, int start, int before, int count) {
        checkLoginable();
    }

    /**
     * Login needs, on the phone tab, a valid number and a code of at least 4 characters; on the
     * account tab, an account and a password.
     */
    private void checkLoginable() {
        boolean canLoginable;
        if (isPhoneLogin) {
            // Example: 13812345678 with code 1234 enables login, with 123 it stays disabled; only
            // the code's length is checked, not its characters.
            canLoginable = StringUtils.istelphonenum(phoneEt.getText().toString()) && authCodeEt.getText().toString().length() >= 4;
        } else {
            // The account is trimmed, so spaces alone count as empty; the password is not trimmed,
            // so a single space is enough.
            canLoginable = !StringUtils.isEmpty(accountEt.getText().toString().trim()) && pwdEt.getText().length() > 0;
        }
        loginBtn.setEnabled(canLoginable);
    }

    @OnClick(R.id.login_send_auth_code_tv)
    void sendAuthClick(View view) {
        // Disabled and greyed before the request so a second tap can't send again while this one
        // is out; onFail turns it back on.
        view.setEnabled(false);
        setSendAuthcodeTvStatus(false);
        sendAuthCode();
    }

    private void setSendAuthcodeTvStatus(boolean isValid) {
        sendAuthCodeTv.setEnabled(isValid);
        sendAuthCodeTv.setTextColor(ContextCompat.getColor(this, isValid ? R.color.app_color_theme : R.color.text_lightwhite));
    }

    /**
     * 发送短信验证码
     */
    private void sendAuthCode() {
        APIHelper.getInstance().sendAuthCode(new ReqHandler<Result<String, Object>>() {
            @Override
            public void onStart() {
                showLoadingDialog(getResources().getString(R.string.loading_tip));
            }

            @Override
            public void onSuccess(Result<String, Object> response) {
                // The button is still off from the tap; the timer's ticks keep it off and show the
                // seconds left.
                startTimer();
            }

            @Override
            public void onFail(Result<String, Object> response) {
                // Shows the server's message, or NET_ERR when the connection failed, and
                // re-enables sending so the user can retry.
                ToastUtil.showShort(LoginActivity.this, response.getMessage());
                setSendAuthcodeTvStatus(true);
            }

            @Override
            public void onDone() {
                closeLoadingDialog();
            }
        }, phoneEt.getText().toString().trim(), checkFlag);
    }

    private void startTimer() {
        if (authCodeTimer == null) {
            // One minute before another code may be asked for, with a tick each second.
            authCodeTimer = new AuthCodeTimer(60 * 1000L, 1000L);
        }
        // Cleared before start so editing the phone field during the countdown won't re-enable the
        // send button.
        isTimeFinished = false;
        authCodeTimer.start();
    }

    @OnClick(R.id.login_btn)
    void loginClick() {
        // Only the visible tab's fields are sent: on the phone tab the trimmed SMS code is the
        // credential, on the account tab the password as typed.
        String loginType = isPhoneLogin ? LOGIN_TYPE_PHONE : LOGIN_TYPE_ACCOUNT;
        String loginName = (isPhoneLogin ? phoneEt : accountEt).getText().toString().trim();
        String credential = isPhoneLogin ? authCodeEt.getText().toString().trim() : pwdEt.getText().toString();
        APIHelper.getInstance().login(new ReqHandler<Result<UserInfoEntity, Object>>() {
            @Override
            public void onStart() {
                showLoadingDialog(getResources().getString(R.string.loading_tip));
            }

            @Override
            public void onSuccess(Result<UserInfoEntity, Object> response) {
                // The user is saved and the flag set to "1" before MainActivity starts, since
                // MainActivity.initView sends anyone whose flag isn't "1" back to this page.
                ToolUtils.saveUserInfo(LoginActivity.this, response.getResult());
                ToolUtils.setLoginState(LoginActivity.this, "1");
                toActivity(new Intent(LoginActivity.this, MainActivity.class));
                // Closing the login page keeps Back on the main page from returning here.
                UIUtils.finishPage(LoginActivity.this);
            }

            @Override
            public void onFail(Result<UserInfoEntity, Object> response) {
                ToastUtil.showShort(LoginActivity.this, response.getMessage());
            }

            @Override
            public void onDone() {
                closeLoadingDialog();
            }
        }, loginType, loginName, credential, AppConfigs.MERCHANT_CODE);
    }

    @OnClick(R.id.forgot_pwd_tv)
    void onForgotPwdClick(View view) {
        // Password recovery begins by verifying the phone number.
        toActivity(new Intent(this, VerifyByPhoneActivity.class));
    }

    /**
     * This program has no register page.
     */
    @OnClick(R.id.go_register_tv)
    void onRegisterClick(View view) {
        ToastUtil.showShort(this, getString(R.string.tip_register_unavailable));
    }

    /**
     * Signing in with WeChat or Alipay needs their services, which this program does not have.
     */
    @OnClick(R.id.third_app_login_wechat_img)
    void onThirdLoginWxClick(View view) {
        ToastUtil.showShort(this, getString(R.string.tip_wechat_login_unavailable));
    }

    @OnClick(R.id.third_app_login_alipay_img)
    void onThirdLoginAlipayClick(View view) {
        ToastUtil.showShort(this, getString(R.string.tip_alipay_login_unavailable));
    }

    @Override
    protected void onDestroy() {
        if (authCodeTimer != null) {
            // Cancelled before super.onDestroy, which unbinds the views that onTick and onFinish
            // touch; the timer is null when no code was ever sent.
            authCodeTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * An inner class, because its callbacks change this page's isTimeFinished and send button.
     */
    class AuthCodeTimer extends CountDownTimer {

        public AuthCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Lets the next phone edit enable sending again, and enables the button now.
            isTimeFinished = true;
            setSendAuthcodeTvStatus(true);
            sendAuthCodeTv.setText(R.string.send_auth_code);
        }

        @Override
        public void onTick(long time) {
            setSendAuthcodeTvStatus(false);
            // Shows whole seconds left; e.g. 42500 ms left shows 剩余42秒, the division dropping the
            // fraction.
            sendAuthCodeTv.setText("剩余" + (time / 1000) + "秒");
        }
    }

    @OnFocusChange(R.id.login_phone_et)
    void onPhoneEtFocusChange(boolean hasFocus) {
        setLineColor(phoneLineView, hasFocus);
    }

    @OnFocusChange(R.id.login_auth_code_et)
    void onAuthCodeEtFocusChange(boolean hasFocus) {
        setLineColor(authcodeLineView, hasFocus);
    }

    @OnFocusChange(R.id.login_account_et)
    void onAccountEtFocusChange(boolean hasFocus) {
        setLineColor(accountLineView, hasFocus);
    }

    @OnFocusChange(R.id.login_pwd_et)
    void onPwdEtFocusChange(boolean hasFocus) {
        setLineColor(pwdLineView, hasFocus);
    }

    private void setLineColor(View line, boolean hasFocus) {
        // The focused field's underline takes the theme colour and goes back to divider grey when
        // focus leaves.
        line.setBackgroundColor(ContextCompat.getColor(this, hasFocus ? R.color.app_color_theme : R.color.divider_line_gray));
    }
}
