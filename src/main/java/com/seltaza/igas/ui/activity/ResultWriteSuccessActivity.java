/*
 * Result page inflated from activity_pay_success with the buy_gas_result title string. initView
 * reads the business type from the launching intent after the base setup. The detail button opens
 * OrderDetailActivity with the intent's transactionBatchNum and that type's code, the other button
 * opens MainActivity, and back presses do nothing.
 */
package com.seltaza.igas.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltaza.igas.R;
import com.seltaza.igas.enums.BizTypeEnum;
import com.seltaza.igas.ui.base.MyBasePage;
import com.seltaza.igas.utils.UIUtils;

public class ResultWriteSuccessActivity extends MyBasePage {

    /**
     * 付款后提示语
     */
    @BindView(R.id.pay_success_info_black_tv)
    TextView textBlackTv;
    /**
     * 写卡
     */
    @BindView(R.id.pay_success_info_gray_tv)
    TextView textGrayTv;

    /**
     * 业务类型
     */
    private BizTypeEnum bizTypeEnum;

    /**
     * 查看详情
     */
    @OnClick(R.id.pay_success_btn_2)
    void viewOrderDetail() {
        // Needs business_type in the launch intent, because a null enum makes code() throw.
        OrderDetailActivity.toOrderDetail(this, getIntent().getStringExtra("transactionBatchNum"), bizTypeEnum.code(), true);
    }

    @OnClick(R.id.pay_success_blue_btn)
    void blueBtnClick() {
        //跳转到主页
        toActivity(new Intent(this, MainActivity.class));
        UIUtils.finishPage(this);
    }

    @Override
    protected void getTagName() {
        TAG = ResultWriteSuccessActivity.class.getSimpleName();
    }


    @Override
    public void initView() {
        super.initView();
        getmTopBar().removeAllLeftViews();
        bizTypeEnum = (BizTypeEnum) getIntent().getSerializableExtra("business_type");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected Integer layoutRes() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected String navTitle() {
        return getString(R.string.buy_gas_result);
    }

    @Override
    protected void leftBtnClicked() {

    }

    /**
     * Empty and without a call to super, so the back press never reaches Activity's default
     * finish.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick(R.id.pay_success_btn_3)
    void viewBuyAmount() {
    }
}
