/*
 * Attaches ResultUploadSuccessActivity's two text views and button to its fields, and wires only
 * the home button to blueBtnClick through a debouncing listener. The view bound as buyBtn gets no
 * listener, so blueBtnView is the only view this object keeps for unbind to detach.
 */
package com.seltaza.igas.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltaza.igas.R;
import com.seltaza.igas.ui.base.MyBasePage_ViewBinding;

public class ResultUploadSuccessActivity_ViewBinding extends MyBasePage_ViewBinding {
  private ResultUploadSuccessActivity target;

  private View blueBtnView;

  @UiThread
  public ResultUploadSuccessActivity_ViewBinding(ResultUploadSuccessActivity target) {
    // Searches from the window's decor view, so the content layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultUploadSuccessActivity_ViewBinding(final ResultUploadSuccessActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.textBlackTv = Utils.findRequiredViewAsType(source, R.id.pay_success_info_black_tv, "field 'textBlackTv'", TextView.class);
    target.textGrayTv = Utils.findRequiredViewAsType(source, R.id.pay_success_info_gray_tv, "field 'textGrayTv'", TextView.class);
    // Bound only as a field; with no click handler attached, taps on it do nothing through this
    // binding.
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.pay_success_btn_2, "field 'buyBtn'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pay_success_blue_btn, "method 'blueBtnClick'");
    blueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.blueBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResultUploadSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a second unbind hits the guard and throws instead of clearing again.
    this.target = null;

    target.textBlackTv = null;
    target.textGrayTv = null;
    target.buyBtn = null;

    blueBtnView.setOnClickListener(null);
    blueBtnView = null;

    // Runs last, after this class's own activity fields and listener have been cleared.
    super.unbind();
  }
}
