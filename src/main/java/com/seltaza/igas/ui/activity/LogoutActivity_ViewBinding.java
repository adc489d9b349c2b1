/*
 * Attaches the logout button's click to LogoutActivity.logoutClick after the base binding is set
 * up. On unbind it detaches that listener, then unbinds the base. unbind may run only once.
 */
package com.seltaza.igas.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltaza.igas.R;
import com.seltaza.igas.ui.base.MyBasePage_ViewBinding;

public class LogoutActivity_ViewBinding extends MyBasePage_ViewBinding {
  private LogoutActivity target;

  /**
   * Kept only so unbind can remove the listener. The button is not stored on the activity.
   */
  private View logoutButtonBound;

  @UiThread
  public LogoutActivity_ViewBinding(LogoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'logoutClick'");
    logoutButtonBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is set to null here, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    logoutButtonBound.setOnClickListener(null);
    logoutButtonBound = null;

    super.unbind();
  }
}
