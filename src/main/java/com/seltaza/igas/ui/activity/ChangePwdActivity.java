/*
 * Shows the shared base layout under the change-password title, and its back button closes the
 * page.
 */
package com.seltaza.igas.ui.activity;

import com.seltaza.igas.R;
import com.seltaza.igas.ui.base.MyBasePage;
import com.seltaza.igas.utils.UIUtils;

/**
 * 修改密码: opened with the verified phone number under "mobileNo".
 */
public class ChangePwdActivity extends MyBasePage {

    @Override
    protected Integer layoutRes() {
        return R.layout.activity_base_page;
    }

    @Override
    protected void getTagName() {
        // Called from MyBasePage.onCreate before initView, so TAG is set before any view setup.
        TAG = ChangePwdActivity.class.getSimpleName();
    }

    @Override
    protected String navTitle() {
        return getString(R.string.title_change_pwd);
    }

    @Override
    protected void leftBtnClicked() {
        UIUtils.finishPage(this);
    }
}
