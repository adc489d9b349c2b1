/*
 * Connects a ResultWriteSuccessActivity to its layout: the constructor looks up two text views
 * into the activity's fields and wires three buttons to the activity's blueBtnClick,
 * viewOrderDetail and viewBuyAmount methods, and unbind undoes this. The base binding is set up
 * first and torn down last. The button views are kept in fields only so unbind can detach their
 * listeners.
 */
package com.seltaza.igas.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltaza.igas.R;
import com.seltaza.igas.ui.base.MyBasePage_ViewBinding;

public class ResultWriteSuccessActivity_ViewBinding extends MyBasePage_ViewBinding {
  private ResultWriteSuccessActivity target;

  private View payBlueBtnView;
  private View payOrderBtnView;
  private View payAmountBtnView;

  @UiThread
  public ResultWriteSuccessActivity_ViewBinding(ResultWriteSuccessActivity target) {
    // Without an explicit root, every id is searched from the activity window's decor view, so the
    // content view must already be in place or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultWriteSuccessActivity_ViewBinding(final ResultWriteSuccessActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.textBlackTv = Utils.findRequiredViewAsType(source, R.id.pay_success_info_black_tv, "field 'textBlackTv'", TextView.class);
    target.textGrayTv = Utils.findRequiredViewAsType(source, R.id.pay_success_info_gray_tv, "field 'textGrayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_success_blue_btn, "method 'blueBtnClick'");
    payBlueBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before its pending reset runs, so a fast
    // double tap calls blueBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blueBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_success_btn_2, "method 'viewOrderDetail'");
    payOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOrderDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_success_btn_3, "method 'viewBuyAmount'");
    payAmountBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewBuyAmount();
      }
    });
  }

  @Override
  public void unbind() {
    ResultWriteSuccessActivity target = this.target;
    // Clearing target first makes a second unbind fail fast with IllegalStateException instead of
    // running the teardown twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textBlackTv = null;
    target.textGrayTv = null;

    payBlueBtnView.setOnClickListener(null);
    payBlueBtnView = null;
    payOrderBtnView.setOnClickListener(null);
    payOrderBtnView = null;
    payAmountBtnView.setOnClickListener(null);
    payAmountBtnView = null;

    super.unbind();
  }
}
