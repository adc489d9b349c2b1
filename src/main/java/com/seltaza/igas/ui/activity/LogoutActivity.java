/*
 * Shows a logout page whose button clears the stored login info and opens LoginActivity. The base
 * page supplies the layout and lifecycle that these overrides plug into.
 */
package com.seltaza.igas.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.seltaza.igas.R;
import com.seltaza.igas.app.MyApplication;
import com.seltaza.igas.ui.base.MyBasePage;
import com.seltaza.igas.utils.ToolUtils;
import com.seltaza.igas.utils.UIUtils;

public class LogoutActivity extends MyBasePage {
    @Override
    protected Integer layoutRes() {
        return R.layout.activity_logout;
    }

    @Override
    protected void getTagName() {
        TAG = LogoutActivity.class.getSimpleName();
    }

    /**
     * Login info is cleared before LoginActivity starts, and this page is closed afterwards.
     */
    @OnClick(R.id.logout_btn)
    void logoutClick(View view) {
        ToolUtils.clearLoginInfo();
        toActivity(new Intent(this, LoginActivity.class));
        UIUtils.finishPage(this);
    }

    @Override
    protected void leftBtnClicked() {

    }

    @Override
    public void initView() {
        super.initView();
        // Runs during view setup, not when the user logs out.
        MyApplication.getInstance().finishAllAct();
    }
}
