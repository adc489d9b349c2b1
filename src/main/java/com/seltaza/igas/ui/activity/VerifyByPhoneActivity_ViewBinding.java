/*
 * Wires VerifyByPhoneActivity's annotated fields and handlers to views found in the layout, in the
 * form of a ButterKnife binding class. The constructor looks up each required view by id and casts
 * it into the activity field. It then attaches focus, text and debounced click listeners that
 * forward to the activity's methods. The views and listener objects are kept in fields so that
 * unbind can detach exactly those instances. unbind clears the activity's fields and the listeners
 * before calling the parent unbind, and a second call throws IllegalStateException.
 */
package com.seltaza.igas.ui.activity;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltaza.igas.R;
import com.seltaza.igas.ui.base.MyBasePage_ViewBinding;

public class VerifyByPhoneActivity_ViewBinding extends MyBasePage_ViewBinding {
  /**
   * Also serves as the "still bound" marker, because unbind nulls it.
   */
  private VerifyByPhoneActivity target;

  private View phoneEtView;

  /**
   * Kept so that removeTextChangedListener in unbind can remove this same watcher instance.
   */
  private TextWatcher phoneEtViewTextWatcher;

  private View verifyCodeEtView;

  private TextWatcher verifyCodeEtViewTextWatcher;

  private View sendVerifyCodeView;

  private View nextBtnView;

  @UiThread
  public VerifyByPhoneActivity_ViewBinding(VerifyByPhoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyByPhoneActivity_ViewBinding(final VerifyByPhoneActivity target, View source) {
    // The parent binding handles MyBasePage's own views before this class binds the ones below.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // methods in that error.
    view = Utils.findRequiredView(source, R.id.userphone_et, "field 'phoneEt', method 'onUserPhoneEtFocusChange', and method 'onPhoneTextChanged'");
    target.phoneEt = Utils.castView(view, R.id.userphone_et, "field 'phoneEt'", EditText.class);
    phoneEtView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onUserPhoneEtFocusChange(p1);
      }
    });
    // Only onTextChanged forwards to the activity; the before and after hooks do nothing.
    phoneEtViewTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(phoneEtViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.verifycode_et, "field 'verifyCodeEt', method 'onVerifyCodeEtFocusChange', and method 'onAuthcodeTextChanged'");
    target.verifyCodeEt = Utils.castView(view, R.id.verifycode_et, "field 'verifyCodeEt'", EditText.class);
    verifyCodeEtView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onVerifyCodeEtFocusChange(p1);
      }
    });
    verifyCodeEtViewTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(verifyCodeEtViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.changepwd_send_verifycode_tv, "field 'sendVerifyCodeTv' and method 'sendAuthClick'");
    target.sendVerifyCodeTv = Utils.castView(view, R.id.changepwd_send_verifycode_tv, "field 'sendVerifyCodeTv'", TextView.class);
    sendVerifyCodeView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in rapid succession, so one
    // tap triggers sendAuthClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendAuthClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onNextClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick(p0);
      }
    });
    // These are plain Views with no handlers, so they need no cast or listener.
    target.vPhoneLineView = Utils.findRequiredView(source, R.id.v_phone_line, "field 'vPhoneLineView'");
    target.vVerifyCodeLineView = Utils.findRequiredView(source, R.id.v_verifycode_line, "field 'vVerifyCodeLineView'");
  }

  @Override
  public void unbind() {
    VerifyByPhoneActivity target = this.target;
    // A repeated unbind is rejected instead of touching already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.verifyCodeEt = null;
    target.sendVerifyCodeTv = null;
    target.nextBtn = null;
    target.vPhoneLineView = null;
    target.vVerifyCodeLineView = null;

    // Listeners are removed from the views so that the views no longer hold references to the
    // activity through the anonymous classes.
    phoneEtView.setOnFocusChangeListener(null);
    ((TextView) phoneEtView).removeTextChangedListener(phoneEtViewTextWatcher);
    phoneEtViewTextWatcher = null;
    phoneEtView = null;
    verifyCodeEtView.setOnFocusChangeListener(null);
    ((TextView) verifyCodeEtView).removeTextChangedListener(verifyCodeEtViewTextWatcher);
    verifyCodeEtViewTextWatcher = null;
    verifyCodeEtView = null;
    sendVerifyCodeView.setOnClickListener(null);
    sendVerifyCodeView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    // The parent is unbound last, after this class has released its own bindings.
    super.unbind();
  }
}
