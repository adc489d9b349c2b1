package com.seltaza.igas.ui.activity;

import com.seltaza.igas.R;
import com.seltaza.igas.ui.base.MyBasePage;

/**
 * The main page, which the app starts on.
 */
public class MainActivity extends MyBasePage {

    @Override
    protected Integer layoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void getTagName() {
        TAG = MainActivity.class.getSimpleName();
    }

    @Override
    protected String navTitle() {
        return getString(R.string.appName);
    }

    @Override
    public void initView() {
        super.initView();
        // The main page has no page to go back to.
        getmTopBar().removeAllLeftViews();
    }

    @Override
    protected void leftBtnClicked() {
    }
}
