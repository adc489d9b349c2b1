/*
 * Connects UserInfoActivity's six view fields and four tap handlers through ButterKnife. The
 * constructor finds each view by id in the source tree and assigns it to the activity field. For
 * the four row containers it also attaches a debouncing click listener that calls the matching
 * @OnClick method with the tapped view. unbind clears the fields and listeners; a second call
 * throws.
 */
package com.seltaza.igas.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltaza.igas.R;
import com.seltaza.igas.ui.base.MyBasePage_ViewBinding;

/**
 * 个人信息界面
 */
public class UserInfoActivity_ViewBinding extends MyBasePage_ViewBinding {
    /**
     * Non-null from construction until the first unbind. Its null check is what blocks a second
     * unbind.
     */
    private UserInfoActivity target;
    /**
     * Row containers kept only so their listeners can be removed. The activity holds no field for
     * them.
     */
    private View signatureView;
    private View genderView;
    private View userNameView;
    private View headView;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the decor view, so every id must be in the activity's own content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        super(target, source);
        this.target = target;

        View v;
        // Each lookup throws if the id is missing or the view has a different type. The quoted
        // text names the field in that error.
        target.userRootView = Utils.findRequiredViewAsType(source, R.id.userinfo_root_view, "field 'userRootView'", RelativeLayout.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.headicon_img, "field 'headImg'", ImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.username_value_tv, "field 'userNameTv'", TextView.class);
        target.genderTv = Utils.findRequiredViewAsType(source, R.id.gender_value_tv, "field 'genderTv'", TextView.class);
        target.signatureTv = Utils.findRequiredViewAsType(source, R.id.signature_value_tv, "field 'signatureTv'", TextView.class);
        target.phoneNumTv = Utils.findRequiredViewAsType(source, R.id.phonenum_value_tv, "field 'phoneNumTv'", TextView.class);
        v = Utils.findRequiredView(source, R.id.signature_rl, "method 'onSignatureClick'");
        signatureView = v;
        // The debouncing listener ignores taps on any debounced view until the current one is
        // handled. A double tap therefore opens one signature page.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSignatureClick(v);
            }
        });
        v = Utils.findRequiredView(source, R.id.gender_rl, "method 'onGenderClick'");
        genderView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the View overload of onGenderClick, which opens the picker. The GenderEnum
                // overload is the picker's callback.
                target.onGenderClick(v);
            }
        });
        v = Utils.findRequiredView(source, R.id.username_rl, "method 'onUserNameClick'");
        userNameView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserNameClick(v);
            }
        });
        v = Utils.findRequiredView(source, R.id.headview_rl, "method 'onHeadViewClick'");
        headView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeadViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userRootView = null;
        target.headImg = null;
        target.userNameTv = null;
        target.genderTv = null;
        target.signatureTv = null;
        target.phoneNumTv = null;

        // Listeners are cleared before the references are dropped, so the rows stop calling into
        // the unbound activity.
        signatureView.setOnClickListener(null);
        signatureView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        userNameView.setOnClickListener(null);
        userNameView = null;
        headView.setOnClickListener(null);
        headView = null;

        // Base-page bindings are released last, after this class's own.
        super.unbind();
    }
}
