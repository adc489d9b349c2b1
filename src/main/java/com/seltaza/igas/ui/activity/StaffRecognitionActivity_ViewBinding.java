/*
 * Binds StaffRecognitionActivity's two panels, avatar image and four value labels into its fields,
 * and routes taps on the recognise button to onRecogniseClick; unbind clears all of these. Each
 * lookup is required, so a layout missing any of these ids fails at bind time with a message
 * naming the field or method.
 */
package com.seltaza.igas.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltaza.igas.R;
import com.seltaza.igas.ui.base.MyBasePage_ViewBinding;
import com.seltaza.igas.view.CircleHeaderImageView;

public class StaffRecognitionActivity_ViewBinding extends MyBasePage_ViewBinding {
  private StaffRecognitionActivity target;

  private View recogniseBtnView;

  @UiThread
  public StaffRecognitionActivity_ViewBinding(StaffRecognitionActivity target) {
    // The one-argument form searches the activity window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffRecognitionActivity_ViewBinding(final StaffRecognitionActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.qrcodeRl = Utils.findRequiredViewAsType(source, R.id.official_qrcode_rl, "field 'qrcodeRl'", RelativeLayout.class);
    target.staffInfoRl = Utils.findRequiredViewAsType(source, R.id.staff_info_rl, "field 'staffInfoRl'", RelativeLayout.class);
    target.headViewImg = Utils.findRequiredViewAsType(source, R.id.staff_headview_img, "field 'headViewImg'", CircleHeaderImageView.class);
    target.noTv = Utils.findRequiredViewAsType(source, R.id.no_value_tv, "field 'noTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_value_tv, "field 'nameTv'", TextView.class);
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.gender_value_tv, "field 'genderTv'", TextView.class);
    target.partTv = Utils.findRequiredViewAsType(source, R.id.part_value_tv, "field 'partTv'", TextView.class);
    // The button has no field in the activity; its view is kept here only so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.recognise_btn, "method 'onRecogniseClick'");
    recogniseBtnView = view;
    // The clicked view is passed on as onRecogniseClick's argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecogniseClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StaffRecognitionActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrcodeRl = null;
    target.staffInfoRl = null;
    target.headViewImg = null;
    target.noTv = null;
    target.nameTv = null;
    target.genderTv = null;
    target.partTv = null;

    // Detaching the listener drops the anonymous listener's reference to the activity, and must
    // happen before the view reference is cleared.
    recogniseBtnView.setOnClickListener(null);
    recogniseBtnView = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
