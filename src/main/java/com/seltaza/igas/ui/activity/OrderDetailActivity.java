/*
 * Shows the order-detail title over the shared base layout; toOrderDetail starts it with the
 * order's transId, busiCode and whether a result page opened it. The @Route annotation also
 * registers the page with ARouter under /trans/order-detail.
 */
package com.seltaza.igas.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.seltaza.igas.R;
import com.seltaza.igas.ui.base.MyBasePage;
import com.seltaza.igas.utils.UIUtils;

/**
 * 订单详情: opened with the order's transId, its busiCode and whether a result page opened it.
 */
@Route(path = "/trans/order-detail")
public class OrderDetailActivity extends MyBasePage {

    @Override
    protected Integer layoutRes() {
        return R.layout.activity_base_page;
    }

    @Override
    protected void getTagName() {
        TAG = OrderDetailActivity.class.getSimpleName();
    }

    @Override
    protected String navTitle() {
        return getString(R.string.title_order_detail);
    }

    @Override
    protected void leftBtnClicked() {
        UIUtils.finishPage(this);
    }

    /**
     * The page reads these back under the same keys: transId and busiCode as strings,
     * isFromSuccess as a boolean.
     */
    public static void toOrderDetail(Context context, String transId, String busiCode, boolean isFromSuccess) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("transId", transId);
        intent.putExtra("busiCode", busiCode);
        intent.putExtra("isFromSuccess", isFromSuccess);
        context.startActivity(intent);
    }
}
