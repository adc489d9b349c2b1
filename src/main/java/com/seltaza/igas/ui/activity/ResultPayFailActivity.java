/*
 * Shows a payment failure built from intent extras. toFailPage packs the title, two texts, batch
 * number and business type, and initView reads them back before filling the two text views and the
 * top-bar title. The detail button opens OrderDetailActivity for the batch number, the other
 * button goes to MainActivity, and the back key is swallowed.
 */
package com.seltaza.igas.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltaza.igas.R;
import com.seltaza.igas.enums.BizTypeEnum;
import com.seltaza.igas.ui.base.MyBasePage;
import com.seltaza.igas.utils.UIUtils;

/**
 * 支付失败页面
 */
public class ResultPayFailActivity extends MyBasePage {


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

    private String textBlack;
    private String textGray;
    private String title;
    /**
     * 批次号
     */
    private String transactionBatchNum;
    /**
     * 业务类型
     */
    private BizTypeEnum bizTypeEnum;

    /**
     * 查看详情
     */
    @OnClick(R.id.pay_success_btn_2)
    void viewOrderClick() {
        // Reads the batch number straight from the intent and the business code from bizTypeEnum,
        // which initView fills from business_type; a null value there makes code() throw.
        OrderDetailActivity.toOrderDetail(this, getIntent().getStringExtra("transactionBatchNum"),bizTypeEnum.code(),true);
    }

    @OnClick(R.id.pay_success_blue_btn)
    void blueBtnClick() {
        //跳转到主页
        toActivity(new Intent(this, MainActivity.class));
        UIUtils.finishPage(this);
    }

    @Override
    protected void getTagName() {
        TAG=ResultPayFailActivity.class.getSimpleName();
    }



    @Override
    public void initView() {
        // All extras are read before super.initView, so title is already set if navTitle is called
        // during the base setup.
        textBlack=getIntent().getStringExtra("text_black");
        textGray=getIntent().getStringExtra("text_gray");
        title=getIntent().getStringExtra("text_title");
        transactionBatchNum=getIntent().getStringExtra("transactionBatchNum");
        bizTypeEnum = (BizTypeEnum) getIntent().getSerializableExtra("business_type");
        super.initView();
        getmTopBar().removeAllLeftViews();
        textBlackTv.setText(textBlack);
        textGrayTv.setText(textGray);
        // navTitle returns the text_title extra, so the bar shows the caller's title; a launch
        // without that extra passes null.
        mTopBar.setTitle(navTitle());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected Integer layoutRes() {
        return R.layout.activity_pay_fail;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected String navTitle() {
        // Unlike the charge and upload pages, the title comes from the launcher rather than a
        // string resource.
        return title;
    }

    @Override
    protected void leftBtnClicked() {

    }


    /**
     * 支付失败跳转此页面
     * @param context
     * @param title 标题
     * @param textBlack 黑色字
     * @param textGray 灰色字
     * @param transactionBatchNum 批次号
     * @param bizTypeEnum 业务类型
     */
    public static void toFailPage(Context context,String title,String textBlack,String textGray,String transactionBatchNum,BizTypeEnum bizTypeEnum){
        Intent intent = new Intent(context, ResultPayFailActivity.class);
        intent.putExtra("text_title",title);
        intent.putExtra("text_black",textBlack);
        intent.putExtra("text_gray",textGray);
        intent.putExtra("transactionBatchNum",transactionBatchNum);
        intent.putExtra("business_type",bizTypeEnum);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the back key as handled without calling super; other keys return false and are
        // not consumed here.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
