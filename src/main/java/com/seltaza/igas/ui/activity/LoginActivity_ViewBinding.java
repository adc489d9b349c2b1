/*
 * Connects a LoginActivity's view fields and handler methods to the views in its layout, and later
 * detaches them. The constructor looks up each id under the source view and assigns it to a field
 * of the target. For some views it also installs click, focus or text listeners that forward to
 * the target's methods. The views that carry listeners, and the text watchers, are kept in this
 * object's own fields so that unbind can detach exactly those. unbind clears the target's fields,
 * removes every listener, then unbinds the base binding. It may run only once per binding.
 */
package com.seltaza.igas.ui.activity;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltaza.igas.R;
import com.seltaza.igas.ui.base.MyBasePage_ViewBinding;

public class LoginActivity_ViewBinding extends MyBasePage_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LoginActivity target;

  /**
   * Views that received a listener in the constructor, kept so unbind can clear that listener.
   * Plain field lookups are not stored here.
   */
  private View phoneLoginLabelBound;
  private View accountLoginLabelBound;
  private View phoneEditTextBound;
  /**
   * Each watcher is held in a field because removeTextChangedListener needs the same instance that
   * was added. A new TextWatcher would not match, and the original one would stay attached.
   */
  private TextWatcher phoneEditTextWatcher;
  private View authCodeEditTextBound;
  private TextWatcher authCodeEditTextWatcher;
  private View sendAuthCodeViewBound;
  private View accountEditTextBound;
  private TextWatcher accountEditTextWatcher;
  private View pwdEditTextBound;
  private TextWatcher pwdEditTextWatcher;
  private View forgotPwdViewBound;
  private View goRegisterViewBound;
  private View loginButtonBound;
  private View wechatImageViewBound;
  private View alipayImageViewBound;

  /**
   * Binds against the window's decor view, so every id must be reachable from the whole window.
   * The activity's content must already be set, or the required lookups fail.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base binding is set up before any of the login-specific views are looked up.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType both finds the id and checks the view's class. The quoted text names
    // the field in the error raised when the id is missing or the type differs.
    target.thirdLoginRl = Utils.findRequiredViewAsType(source, R.id.thirdlogin_rl, "field 'thirdLoginRl'", RelativeLayout.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_img, "field 'logoImg'", ImageView.class);
    // Reused for each view that needs both a field and a listener, so one lookup feeds the cast,
    // the stored reference and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.phone_login_lable_tv, "field 'phoneLoginTv' and method 'onPhoneLoginClick'");
    target.phoneLoginTv = Utils.castView(view, R.id.phone_login_lable_tv, "field 'phoneLoginTv'", TextView.class);
    phoneLoginLabelBound = view;
    // A debouncing listener drops repeat clicks that arrive right after one has been handled, so a
    // quick double tap does not call onPhoneLoginClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_login_lable_tv, "field 'accountLoginTv' and method 'onAccountLoginClick'");
    target.accountLoginTv = Utils.castView(view, R.id.account_login_lable_tv, "field 'accountLoginTv'", TextView.class);
    accountLoginLabelBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountLoginClick(p0);
      }
    });
    // These background views and layouts are only assigned to fields. They get no listeners, so
    // unbind has no listener to clear for them.
    target.phoneBgView = Utils.findRequiredView(source, R.id.phonelogin_bg_view, "field 'phoneBgView'");
    target.accountBgView = Utils.findRequiredView(source, R.id.accountlogin_bg_view, "field 'accountBgView'");
    target.phoneLoginLL = Utils.findRequiredViewAsType(source, R.id.phoneloginll, "field 'phoneLoginLL'", LinearLayout.class);
    target.accountloginLL = Utils.findRequiredViewAsType(source, R.id.accountloginll, "field 'accountloginLL'", LinearLayout.class);
    // Each input field gets two listeners: focus changes pass only the hasFocus flag to the
    // activity, and text changes pass all four onTextChanged arguments.
    view = Utils.findRequiredView(source, R.id.login_phone_et, "field 'phoneEt', method 'onPhoneEtFocusChange', and method 'onPhoneTextChanged'");
    target.phoneEt = Utils.castView(view, R.id.login_phone_et, "field 'phoneEt'", EditText.class);
    phoneEditTextBound = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPhoneEtFocusChange(p1);
      }
    });
    // Only onTextChanged forwards anything. beforeTextChanged and afterTextChanged are empty, so
    // the activity is not told about those two stages.
    phoneEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneEditTextWatcher);
    // The auth-code field is wired the same way as the phone field, with its own focus listener
    // and its own stored watcher.
    view = Utils.findRequiredView(source, R.id.login_auth_code_et, "field 'authCodeEt', method 'onAuthCodeEtFocusChange', and method 'onAuthcodeTextChanged'");
    target.authCodeEt = Utils.castView(view, R.id.login_auth_code_et, "field 'authCodeEt'", EditText.class);
    authCodeEditTextBound = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onAuthCodeEtFocusChange(p1);
      }
    });
    authCodeEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAuthcodeTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(authCodeEditTextWatcher);
    // The send-code label is clickable, and its handler receives the clicked view.
    view = Utils.findRequiredView(source, R.id.login_send_auth_code_tv, "field 'sendAuthCodeTv' and method 'sendAuthClick'");
    target.sendAuthCodeTv = Utils.castView(view, R.id.login_send_auth_code_tv, "field 'sendAuthCodeTv'", TextView.class);
    sendAuthCodeViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendAuthClick(p0);
      }
    });
    // The account and password fields repeat the same focus-plus-watcher wiring.
    view = Utils.findRequiredView(source, R.id.login_account_et, "field 'accountEt', method 'onAccountEtFocusChange', and method 'onAccountTextChanged'");
    target.accountEt = Utils.castView(view, R.id.login_account_et, "field 'accountEt'", EditText.class);
    accountEditTextBound = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onAccountEtFocusChange(p1);
      }
    });
    accountEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAccountTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(accountEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.login_pwd_et, "field 'pwdEt', method 'onPwdEtFocusChange', and method 'onPwdTextChanged'");
    target.pwdEt = Utils.castView(view, R.id.login_pwd_et, "field 'pwdEt'", EditText.class);
    pwdEditTextBound = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPwdEtFocusChange(p1);
      }
    });
    pwdEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPwdTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(pwdEditTextWatcher);
    // The checkbox is only assigned to its field here, with no listener attached.
    target.pwdManagerTv = Utils.findRequiredViewAsType(source, R.id.pwd_manager_cb, "field 'pwdManagerTv'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.forgot_pwd_tv, "field 'forgotPwdTv' and method 'onForgotPwdClick'");
    target.forgotPwdTv = Utils.castView(view, R.id.forgot_pwd_tv, "field 'forgotPwdTv'", TextView.class);
    forgotPwdViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPwdClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_register_tv, "field 'goRegisterTv' and method 'onRegisterClick'");
    target.goRegisterTv = Utils.castView(view, R.id.go_register_tv, "field 'goRegisterTv'", TextView.class);
    goRegisterViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'loginClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginButtonBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // loginClick takes no argument, so unlike the other click handlers here it is not given
        // the clicked view.
        target.loginClick();
      }
    });
    // Each of the two third-party login images forwards its click to its own handler on the
    // activity.
    view = Utils.findRequiredView(source, R.id.third_app_login_wechat_img, "field 'wechatImg' and method 'onThirdLoginWxClick'");
    target.wechatImg = Utils.castView(view, R.id.third_app_login_wechat_img, "field 'wechatImg'", ImageView.class);
    wechatImageViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThirdLoginWxClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_app_login_alipay_img, "field 'alipayImg' and method 'onThirdLoginAlipayClick'");
    target.alipayImg = Utils.castView(view, R.id.third_app_login_alipay_img, "field 'alipayImg'", ImageView.class);
    alipayImageViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThirdLoginAlipayClick(p0);
      }
    });
    // The four line views are plain lookups with no listeners.
    target.phoneLineView = Utils.findRequiredView(source, R.id.login_phone_line_view, "field 'phoneLineView'");
    target.authcodeLineView = Utils.findRequiredView(source, R.id.login_authcode_line_view, "field 'authcodeLineView'");
    target.accountLineView = Utils.findRequiredView(source, R.id.login_account_line_view, "field 'accountLineView'");
    target.pwdLineView = Utils.findRequiredView(source, R.id.login_pwd_line_view, "field 'pwdLineView'");
  }

  /**
   * A second call throws IllegalStateException because the first call set target to null.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a repeated call is rejected even if a later step
    // in this call throws.
    this.target = null;

    // After this, any use of these view fields in the activity sees null.
    target.thirdLoginRl = null;
    target.logoImg = null;
    target.phoneLoginTv = null;
    target.accountLoginTv = null;
    target.phoneBgView = null;
    target.accountBgView = null;
    target.phoneLoginLL = null;
    target.accountloginLL = null;
    target.phoneEt = null;
    target.authCodeEt = null;
    target.sendAuthCodeTv = null;
    target.accountEt = null;
    target.pwdEt = null;
    target.pwdManagerTv = null;
    target.forgotPwdTv = null;
    target.goRegisterTv = null;
    target.loginBtn = null;
    target.wechatImg = null;
    target.alipayImg = null;
    target.phoneLineView = null;
    target.authcodeLineView = null;
    target.accountLineView = null;
    target.pwdLineView = null;

    // Each stored view has its listener removed, since the anonymous listeners hold a reference to
    // the activity.
    phoneLoginLabelBound.setOnClickListener(null);
    phoneLoginLabelBound = null;
    accountLoginLabelBound.setOnClickListener(null);
    accountLoginLabelBound = null;
    // Both listeners on each input are detached: the focus listener by setting null, and the
    // watcher by removing the same instance that was added.
    phoneEditTextBound.setOnFocusChangeListener(null);
    ((TextView) phoneEditTextBound).removeTextChangedListener(phoneEditTextWatcher);
    phoneEditTextWatcher = null;
    phoneEditTextBound = null;
    authCodeEditTextBound.setOnFocusChangeListener(null);
    ((TextView) authCodeEditTextBound).removeTextChangedListener(authCodeEditTextWatcher);
    authCodeEditTextWatcher = null;
    authCodeEditTextBound = null;
    sendAuthCodeViewBound.setOnClickListener(null);
    sendAuthCodeViewBound = null;
    accountEditTextBound.setOnFocusChangeListener(null);
    ((TextView) accountEditTextBound).removeTextChangedListener(accountEditTextWatcher);
    accountEditTextWatcher = null;
    accountEditTextBound = null;
    pwdEditTextBound.setOnFocusChangeListener(null);
    ((TextView) pwdEditTextBound).removeTextChangedListener(pwdEditTextWatcher);
    pwdEditTextWatcher = null;
    pwdEditTextBound = null;
    forgotPwdViewBound.setOnClickListener(null);
    forgotPwdViewBound = null;
    goRegisterViewBound.setOnClickListener(null);
    goRegisterViewBound = null;
    loginButtonBound.setOnClickListener(null);
    loginButtonBound = null;
    wechatImageViewBound.setOnClickListener(null);
    wechatImageViewBound = null;
    alipayImageViewBound.setOnClickListener(null);
    alipayImageViewBound = null;

    // The base binding is unbound last, after this class has released everything it added.
    super.unbind();
  }
}
