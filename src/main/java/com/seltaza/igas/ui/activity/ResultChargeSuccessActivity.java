/*
 * Shows the outcome of a charge. Two static launchers pack a batch number, business type, title
 * and two texts into the intent, and initView reads them back, fills the text views and replaces
 * the top-bar title. When the page is launched through toSuccessCode, the isCodeMeter flag is set
 * and an extra code row is shown; otherwise that row is hidden. The detail button opens the
 * order-detail route for the batch number, the other button goes to MainActivity, and the back key
 * is swallowed.
 */
package com.seltaza.igas.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.seltaza.igas.R;
import com.seltaza.igas.enums.BizTypeEnum;
import com.seltaza.igas.ui.base.MyBasePage;
import com.seltaza.igas.utils.UIUtils;

/**
 * 充值成功页面
 */
public class ResultChargeSuccessActivity extends MyBasePage {

    @BindView(R.id.chargeSuccessLl)
    FrameLayout rootView;
    /**
     * 付款后提示语
     */
    @BindView(R.id.pay_success_info_black_tv)
    TextView textBlackTv;

    @BindView(R.id.pay_success_code_tv)
    TextView codeTv;
    /**
     * 购买数量
     */
    @BindView(R.id.pay_success_info_gray_tv)
    TextView textGrayTv;
    /**
     * 查看详情按钮
     */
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
     * 批次号
     */
    private String transactionBatchNum;
    /**
     * 是否是购买码表界面跳转过来的
     */
    private boolean isCodeMeter = false;
    private String textTitle;

    /**
     * 查看详情
     */
    @OnClick(R.id.pay_success_btn_2)
    void viewOrder() {
        // Opens the order-detail route with the batch number and business code. It needs a
        // non-null business_type extra, since code() is called on it.
        ARouter.getInstance()
                .build("/trans/order-detail")
                .withString("transId", transactionBatchNum)
                .withString("busiCode", bizTypeEnum.code())
                .withBoolean("isFromSuccess", true)
                .navigation();
    }

    @OnClick(R.id.pay_success_blue_btn)
    void blueBtnClick() {
        toActivity(new Intent(this, MainActivity.class));
        UIUtils.finishPage(this);
    }

    @Override
    protected void getTagName() {
        TAG = ResultChargeSuccessActivity.class.getSimpleName();
    }


    @Override
    public void initView() {
        super.initView();
        getmTopBar().removeAllLeftViews();
        // The enum travels as a Serializable extra and is cast back here; both launchers put it.
        bizTypeEnum = (BizTypeEnum) getIntent().getSerializableExtra("business_type");
        transactionBatchNum = getIntent().getStringExtra("transactionBatchNum");
        // Read before showInfos, which uses it to decide whether the code row is visible.
        // toSuccess launches omit it, so it defaults to false.
        isCodeMeter = getIntent().getBooleanExtra("isCodeMeter", false);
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
        String codeForMeter = getIntent().getStringExtra("codeForMeter");
        textBlackTv.setText(textBlack);
        textGrayTv.setText(textGray);
        // Replaces the title from navTitle with the text_title extra supplied by the launcher.
        getmTopBar().setTitle(textTitle);
        codeTv.setVisibility(isCodeMeter ? View.VISIBLE : View.GONE);
        // The text is set even while the row is hidden. String concatenation turns a missing
        // codeForMeter into the word null, while a code of 12345678 shows as 购买码：12345678.
        codeTv.setText("购买码：" + codeForMeter);
        if (isCodeMeter) {
            codeTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                }
            });
        }
    }


    @Override
    protected Integer layoutRes() {
        return R.layout.activity_charge_success;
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
        // toSuccess puts no isCodeMeter or codeForMeter extra, so the page opens without the code
        // row.
        Intent intent = new Intent(context, ResultChargeSuccessActivity.class);
        intent.putExtra("business_type", bizTypeEnum);
        intent.putExtra("transactionBatchNum", transactionBatchNum);
        intent.putExtra("text_title", title);
        intent.putExtra("text_black", textBlack);
        intent.putExtra("text_gray", textGray);
        context.startActivity(intent);
    }

    /**
     * 跳转带购买码的购气成功
     * @param context
     * @param transactionBatchNum 流水号
     * @param title 标题
     * @param textBlack 余额
     * @param textGray 可用气量
     * @param bizTypeEnum 业务类型
     * @param codeForMeter 购买码
     */
    public static void toSuccessCode(Context context, String transactionBatchNum, String title, String textBlack, String textGray, BizTypeEnum bizTypeEnum, String codeForMeter) {
        Intent intent = new Intent(context, ResultChargeSuccessActivity.class);
        intent.putExtra("business_type", bizTypeEnum);
        intent.putExtra("transactionBatchNum", transactionBatchNum);
        intent.putExtra("text_title", title);
        intent.putExtra("text_black", textBlack);
        intent.putExtra("text_gray", textGray);
        // Sets the flag that initView reads to show the code row and its text.
        intent.putExtra("isCodeMeter", true);
        intent.putExtra("codeForMeter", codeForMeter);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the back key without calling super, so Activity's own back-key handling
        // does not run here. Every other key returns false and is left unconsumed.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
