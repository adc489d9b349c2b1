/*
 * Wires UploadMeterReadingActivity's views and handlers through ButterKnife. The constructor looks
 * up each view by id in the source tree, stores it in the activity's fields, and attaches
 * listeners that forward to activity methods. The binding keeps its own references to every view
 * that got a listener, so unbind can still detach the listeners after the activity fields are
 * nulled. Construction must come after the layout is inflated, and unbind may run only once.
 */
package com.seltaza.igas.ui.activity;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltaza.igas.R;
import com.seltaza.igas.ui.base.MyBasePage_ViewBinding;

/**
 * 上传表底数 界面
 */
public class UploadMeterReadingActivity_ViewBinding extends MyBasePage_ViewBinding {

    /**
     * Activity being bound. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private UploadMeterReadingActivity target;
    /**
     * The amount field and its watcher are kept together so unbind can remove exactly this watcher
     * from this view.
     */
    private View amountEtView;
    private TextWatcher amountTextWatcher;
    /**
     * Views whose click listeners must be cleared on unbind. tipView and switchAccountView have no
     * matching field in the activity.
     */
    private View buyGasBtnView;
    private View readImgView;
    private View tipView;
    private View switchAccountView;

    @UiThread
    public UploadMeterReadingActivity_ViewBinding(UploadMeterReadingActivity target) {
        // Binds against the window's decor view, so every id below must be in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadMeterReadingActivity_ViewBinding(final UploadMeterReadingActivity target, View source) {
        super(target, source);

        this.target = target;

        View v;
        // Each required lookup throws if the id is missing or the view has a different type. The
        // quoted text names the field in that error.
        target.userGasType = Utils.findRequiredViewAsType(source, R.id.meter_reading_gas_type, "field 'userGasType'", TextView.class);
        target.userNoTv = Utils.findRequiredViewAsType(source, R.id.meter_reading_user_no_tv, "field 'userNoTv'", TextView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.meter_reading_user_name_tv, "field 'userNameTv'", TextView.class);
        target.payApartmentTv = Utils.findRequiredViewAsType(source, R.id.meter_reading_pay_apartment_tv, "field 'payApartmentTv'", TextView.class);
        target.userAddressTv = Utils.findRequiredViewAsType(source, R.id.meter_reading_user_address_tv, "field 'userAddressTv'", TextView.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.meter_reading_account_balance_tv, "field 'balanceTv'", TextView.class);
        // This view backs both a field and the amount-change handler, so it is looked up once and
        // then cast.
        v = Utils.findRequiredView(source, R.id.meter_reading_amount_et, "field 'preMoneyEt' and method 'gasAmountChange'");
        target.preMoneyEt = Utils.castView(v, R.id.meter_reading_amount_et, "field 'preMoneyEt'", EditText.class);
        amountEtView = v;
        // Only onTextChanged forwards, passing the new text, start, count removed and count added
        // to gasAmountChange. The other two callbacks do nothing.
        amountTextWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                target.gasAmountChange(arg0, arg1, arg2, arg3);
            }
        };
        ((TextView) v).addTextChangedListener(amountTextWatcher);
        target.meterNo = Utils.findRequiredViewAsType(source, R.id.meter_reading_meter_no_tv, "field 'meterNo'", TextView.class);
        v = Utils.findRequiredView(source, R.id.meter_reading_btn, "field 'buyGasBtn' and method 'preBuy'");
        target.buyGasBtn = Utils.castView(v, R.id.meter_reading_btn, "field 'buyGasBtn'", Button.class);
        buyGasBtnView = v;
        // The debouncing listener ignores further clicks on any debounced view until the main
        // thread has handled the current one. A quick double tap therefore calls preBuy once.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.preBuy();
            }
        });
        v = Utils.findRequiredView(source, R.id.meter_reading_img, "field 'readImg' and method 'addImage'");
        target.readImg = Utils.castView(v, R.id.meter_reading_img, "field 'readImg'", ImageView.class);
        readImgView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addImage();
            }
        });
        target.lastReadingTv = Utils.findRequiredViewAsType(source, R.id.meter_reading_last_reading_tv, "field 'lastReadingTv'", TextView.class);
        target.lastReadingTimeTv = Utils.findRequiredViewAsType(source, R.id.meter_reading_last_time_tv, "field 'lastReadingTimeTv'", TextView.class);
        // Bound only for its click handler. The activity holds no field for this view.
        v = Utils.findRequiredView(source, R.id.meter_reading_info_iv, "method 'tipClick'");
        tipView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tipClick();
            }
        });
        v = Utils.findRequiredView(source, R.id.meter_reading_switch_account_tv, "method 'switchClick'");
        switchAccountView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target and then nulling it makes a second call fail with IllegalStateException
        // instead of touching cleared views.
        UploadMeterReadingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.userGasType = null;
        target.userNoTv = null;
        target.userNameTv = null;
        target.payApartmentTv = null;
        target.userAddressTv = null;
        target.balanceTv = null;
        target.preMoneyEt = null;
        target.meterNo = null;
        target.buyGasBtn = null;
        target.readImg = null;
        target.lastReadingTv = null;
        target.lastReadingTimeTv = null;
        ((TextView) amountEtView).removeTextChangedListener(amountTextWatcher);
        amountTextWatcher = null;
        amountEtView = null;
        buyGasBtnView.setOnClickListener(null);
        buyGasBtnView = null;
        readImgView.setOnClickListener(null);
        readImgView = null;
        tipView.setOnClickListener(null);
        tipView = null;
        switchAccountView.setOnClickListener(null);
        switchAccountView = null;

        // Base-page bindings are released last, after this class's own.
        super.unbind();
    }
}
