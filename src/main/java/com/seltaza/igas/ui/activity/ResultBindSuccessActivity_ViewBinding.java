/*
 * Binds ResultBindSuccessActivity's views from a root view: two text views and the buy button are
 * assigned to the activity's fields, and three clickable views get debouncing listeners that call
 * toBuy, blueBtnClick and myAccountClick. The clickable views are also kept in this object's
 * fields because unbind needs them to detach the listeners after it clears the activity's
 * references. Construction has to happen on the UI thread after the layout is set, and unbind may
 * run only once.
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

public class ResultBindSuccessActivity_ViewBinding extends MyBasePage_ViewBinding {
  private ResultBindSuccessActivity target;

  private View buyBtnView;

  private View blueBtnView;

  private View myAccountBtnView;

  @UiThread
  public ResultBindSuccessActivity_ViewBinding(ResultBindSuccessActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultBindSuccessActivity_ViewBinding(final ResultBindSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    target.textBlackTv = Utils.findRequiredViewAsType(source, R.id.pay_success_info_black_tv, "field 'textBlackTv'", TextView.class);
    target.textGrayTv = Utils.findRequiredViewAsType(source, R.id.pay_success_info_gray_tv, "field 'textGrayTv'", TextView.class);
    View view;
    // One lookup serves both the buyBtn field and the toBuy click handler, so the raw view is also
    // kept in buyBtnView for unbind to detach later.
    view = Utils.findRequiredView(source, R.id.pay_success_btn_2, "field 'buyBtn' and method 'toBuy'");
    target.buyBtn = Utils.castView(view, R.id.pay_success_btn_2, "field 'buyBtn'", Button.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBuy();
      }
    });
    blueBtnView = Utils.findRequiredView(source, R.id.pay_success_blue_btn, "method 'blueBtnClick'");
    blueBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.blueBtnClick();
      }
    });
    myAccountBtnView = Utils.findRequiredView(source, R.id.pay_success_btn_3, "method 'myAccountClick'");
    myAccountBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myAccountClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResultBindSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textBlackTv = null;
    target.textGrayTv = null;
    target.buyBtn = null;

    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    blueBtnView.setOnClickListener(null);
    blueBtnView = null;
    myAccountBtnView.setOnClickListener(null);
    myAccountBtnView = null;

    super.unbind();
  }
}
