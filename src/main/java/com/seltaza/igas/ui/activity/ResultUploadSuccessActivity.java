/*
 * Shows an upload result from intent extras. toSuccess packs the batch number, business type,
 * title and two texts, and initView reads them back, fills both text views and sets the top-bar
 * title from the text_title extra. Only the home button has a click handler here, and it opens
 * MainActivity; the detail button is bound as a field without a handler. The back key is
 * swallowed.
 */
package com.seltaza.igas.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltaza.igas.R;
import com.seltaza.igas.enums.BizTypeEnum;
import com.seltaza.igas.ui.base.MyBasePage;
import com.seltaza.igas.utils.UIUtils;

/**
 * 上报成功页面
 */
public class ResultUploadSuccessActivity extends MyBasePage {

    /**
     * 付款后提示语
     */
    @BindView(R.id.pay_success_info_black_tv)
    TextView textBlackTv;
    /**
     * 购买数量
     */
    @BindView(R.id.pay_success_info_gray_tv)
    TextView textGrayTv;
    @BindView(R.id.pay_success_btn_2)
    Button buyBtn;
    private String textBlack;
    private String textGray;
    private String buttonStr;
    /**
     * 业务类型
     */
    private BizTypeEnum bizTypeEnum;
    /**
     * 流水号
     */
    private String transactionBatchNum;
    private String textTitle;

    @OnClick(R.id.pay_success_blue_btn)
    void blueBtnClick() {
        toActivity(new Intent(this, MainActivity.class));
        UIUtils.finishPage(this);
    }

    @Override
    protected void getTagName() {
        TAG = ResultUploadSuccessActivity.class.getSimpleName();
    }


    @Override
    public void initView() {
        // super.initView runs first and must leave getmTopBar() and the bound text views ready,
        // since both are used right after.
        super.initView();
        getmTopBar().removeAllLeftViews();
        bizTypeEnum = (BizTypeEnum) getIntent().getSerializableExtra("business_type");
        transactionBatchNum = getIntent().getStringExtra("transactionBatchNum");
        //设置UI
        showInfos();
    }

    /**
     * 设置UI
     */
    private void showInfos() {
        textBlack = getIntent().getStringExtra("text_black");
        textTitle = getIntent().getStringExtra("text_title");
        textGray = getIntent().getStringExtra("text_gray");
        // A missing text extra yields null, which is passed straight to setText.
        textBlackTv.setText(textBlack);
        textGrayTv.setText(textGray);
        // Replaces the navTitle string resource with the caller's title.
        getmTopBar().setTitle(textTitle);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected Integer layoutRes() {
        return R.layout.activity_success_upload;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected String navTitle() {
        return getString(R.string.charge_result);
    }

    @Override
    protected void leftBtnClicked() {

    }

    /**
     * @param context
     * @param transactionBatchNum 批次号
     * @param title               标题
     * @param textBlack           黑色字体
     * @param textGray            灰色字体，购气为数量
     * @param bizTypeEnum         业务类型
     */
    public static void toSuccess(Context context, String transactionBatchNum, String title, String textBlack, String textGray, BizTypeEnum bizTypeEnum) {
        // Every value travels as an intent extra whose key must match the ones read in initView
        // and showInfos, or the page shows nulls.
        Intent intent = new Intent(context, ResultUploadSuccessActivity.class);
        intent.putExtra("business_type", bizTypeEnum);
        intent.putExtra("transactionBatchNum", transactionBatchNum);
        intent.putExtra("text_title", title);
        intent.putExtra("text_black", textBlack);
        intent.putExtra("text_gray", textGray);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the back key without calling super, so the default back handling is
        // skipped here; all other keys return false.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
