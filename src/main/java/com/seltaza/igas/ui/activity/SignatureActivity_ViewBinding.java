/*
 * Binds SignatureActivity's signature field and length label, and forwards each finished edit of
 * the field to onSignTextChange; unbind reverses this. The field's view is kept alongside its
 * watcher so unbind can remove exactly the watcher it added.
 */
package com.seltaza.igas.ui.activity;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.seltaza.igas.R;
import com.seltaza.igas.ui.base.MyBasePage_ViewBinding;

public class SignatureActivity_ViewBinding extends MyBasePage_ViewBinding {
  private SignatureActivity target;

  private View signatureEtView;
  private TextWatcher signatureEtTextWatcher;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the signatureEt field and the text listener, so a missing view fails
    // with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.u_signature_et, "field 'signatureEt' and method 'onSignTextChange'");
    target.signatureEt = Utils.castView(view, R.id.u_signature_et, "field 'signatureEt'", EditText.class);
    signatureEtView = view;
    signatureEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only afterTextChanged forwards; the other two callbacks are required by TextWatcher and
        // do nothing.
        target.onSignTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(signatureEtTextWatcher);
    target.lengthTv = Utils.findRequiredViewAsType(source, R.id.edit_length_tip_tv, "field 'lengthTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signatureEt = null;
    target.lengthTv = null;

    ((TextView) signatureEtView).removeTextChangedListener(signatureEtTextWatcher);
    // Removing the watcher from the view before dropping it keeps the EditText from calling
    // onSignTextChange on an unbound activity.
    signatureEtTextWatcher = null;
    signatureEtView = null;

    super.unbind();
  }
}
