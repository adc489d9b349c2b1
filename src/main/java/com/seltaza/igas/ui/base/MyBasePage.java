/*
 * Base of the pages: onCreate sets the layout from layoutRes, binds views with ButterKnife, then
 * calls getTagName and initView in that order. initView puts navTitle on the top bar, wires its
 * back button to leftBtnClicked and calls addRightBtn. Overrides of initView call super.initView
 * to keep the top bar set up.
 */
package com.seltaza.igas.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nortalor.ntcj.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Base of the igas pages: sets the page's layout, binds its views, and puts its title, a back
 * button and its right button on the top bar.
 */
public abstract class MyBasePage extends BaseActivity {

    protected String TAG;

    protected QMUITopBar mTopBar;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes());
        // Binding must come before initView, since initView uses mTopBar, which the binding sets.
        unbinder = ButterKnife.bind(this);
        getTagName();
        initView();
    }

    protected abstract Integer layoutRes();

    protected abstract void getTagName();

    protected abstract void leftBtnClicked();

    protected String navTitle() {
        return "";
    }

    protected void addRightBtn() {
    }

    public void initView() {
        mTopBar.setTitle(navTitle());
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftBtnClicked();
            }
        });
        addRightBtn();
    }

    public QMUITopBar getmTopBar() {
        return mTopBar;
    }

    public void toActivity(Intent intent) {
        startActivity(intent);
    }

    public void toActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void showLoadingDialog(String msg) {
        showProgressDialog(msg);
    }

    public void closeLoadingDialog() {
        dismissProgerssDialog();
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound fields, so nothing may touch them after this; a second unbind
        // throws.
        unbinder.unbind();
        super.onDestroy();
    }
}
