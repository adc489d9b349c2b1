/*
 * Connects MeterReadingTipDialog's button to its click method when ButterKnife binds the dialog,
 * and detaches it again in unbind().
 */
package com.seltaza.igas.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltaza.igas.R;

/**
 * Sends clicks on meter_reading_tip_btn to tipBtnClick(), which only dismisses the dialog.
 */
public class MeterReadingTipDialog_ViewBinding implements Unbinder {
  private MeterReadingTipDialog target;

  private View tipBtnView;

  @UiThread
  public MeterReadingTipDialog_ViewBinding(MeterReadingTipDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no meter_reading_tip_btn, so the tip layout must keep this id.
    view = Utils.findRequiredView(source, R.id.meter_reading_tip_btn, "method 'tipBtnClick'");
    tipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tipBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops later clicks from reaching the released dialog object.
    tipBtnView.setOnClickListener(null);
    tipBtnView = null;
  }
}
