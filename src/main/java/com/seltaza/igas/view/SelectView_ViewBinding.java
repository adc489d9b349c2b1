/*
 * Binds SelectView's three input fields and its grid to views found in the panel layout. It sends
 * clicks on meter_select, sure_btn and restore_btn to emptyClick(), onSearchClick() and
 * onResetClick(). unbind() clears the fields and the three listeners, and it throws if called a
 * second time.
 */
package com.seltaza.igas.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltaza.igas.R;

public class SelectView_ViewBinding implements Unbinder {
  private SelectView target;

  private View meterSelectView;

  private View restoreBtnView;

  private View sureBtnView;

  /**
   * Used when the view binds itself: the SelectView is both the target and the root searched for
   * the ids.
   */
  @UiThread
  public SelectView_ViewBinding(SelectView target) {
    this(target, target);
  }

  @UiThread
  public SelectView_ViewBinding(SelectView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so
    // popwindow_meter_option must keep these ids and widget types.
    target.userNoEt = Utils.findRequiredViewAsType(source, R.id.userno_et, "field 'userNoEt'", EditText.class);
    target.userNameEt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'userNameEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    target.typeGv = Utils.findRequiredViewAsType(source, R.id.option_business_type_gv, "field 'typeGv'", GridView.class);
    view = Utils.findRequiredView(source, R.id.meter_select, "method 'emptyClick'");
    meterSelectView = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emptyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onSearchClick'");
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.restore_btn, "method 'onResetClick'");
    restoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNoEt = null;
    target.userNameEt = null;
    target.addressEt = null;
    target.typeGv = null;

    // Listeners are removed so the detached buttons no longer call into the unbound SelectView.
    meterSelectView.setOnClickListener(null);
    meterSelectView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    restoreBtnView.setOnClickListener(null);
    restoreBtnView = null;
  }
}
