/*
 * Binds NicknameDialog's five view fields to views in the dialog's layout and routes clicks on the
 * cancel and confirm buttons to cancelClick() and sureClick(). unbind() reverses this by clearing
 * the fields and the two click listeners, and it may be called only once.
 */
package com.seltaza.igas.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltaza.igas.R;

public class NicknameDialog_ViewBinding implements Unbinder {
  private NicknameDialog target;

  private View cancelBtnView;

  private View sureBtnView;

  @UiThread
  public NicknameDialog_ViewBinding(NicknameDialog target, View source) {
    this.target = target;

    View view;
    // cancel_btn serves as both the cancleTv field and the cancel click target, so one lookup
    // fills both. A missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancleTv' and method 'cancelClick'");
    target.cancleTv = Utils.castView(view, R.id.cancel_btn, "field 'cancleTv'", TextView.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureTv' and method 'sureClick'");
    // castView fails if the sure_btn view is not a TextView, so the layout must keep that type for
    // the confirm button.
    target.sureTv = Utils.castView(view, R.id.sure_btn, "field 'sureTv'", TextView.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureClick();
      }
    });
    target.userNameEt = Utils.findRequiredViewAsType(source, R.id.d_username_et, "field 'userNameEt'", EditText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.username_title_tv, "field 'titleTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.d_tip_tv, "field 'tipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled below.
    NicknameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancleTv = null;
    target.sureTv = null;
    target.userNameEt = null;
    target.titleTv = null;
    target.tipTv = null;

    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
