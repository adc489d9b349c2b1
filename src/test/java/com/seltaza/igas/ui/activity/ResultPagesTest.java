/*
 * Opens each result page (charge success, pay failure, upload success, write-card success) and
 * checks its texts, where its two buttons lead, and how it handles back. open runs a page's static
 * starter from an AboutUsActivity, checks which class the starter targeted, and builds the page
 * from that intent. So each page sees exactly the extras its own starter packs. Order-detail links
 * are checked for the transaction id and for the business type passed as the enum's name.
 */
package com.seltaza.igas.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.nortalor.ntcj.AppTestCase;
import com.nortalor.ntcj.activity.AboutUsActivity;
import com.seltaza.igas.R;
import com.seltaza.igas.enums.BizTypeEnum;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ResultPagesTest extends AppTestCase {

    /** Runs a page's static starter from another page and opens the page it started. */
    private <T extends Activity> T open(Class<T> page, Starter starter) throws Exception {
        // Any launched activity can act as the caller, and the intent it records is the one the
        // page is then built from.
        AboutUsActivity main = Robolectric.setupActivity(AboutUsActivity.class);
        starter.start(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Confirms that the starter targets the expected page before that page is built from its
        // intent.
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    interface Starter {
        void start(Activity from);
    }

    @Test
    public void chargeSuccessShowsItsTextsAndLeadsToTheOrderOrHome() throws Exception {
        // Starting the page with toSuccess and no code keeps the code row hidden, and the top bar
        // shows the given title with no 返回 item.
        ResultChargeSuccessActivity page = open(ResultChargeSuccessActivity.class, from ->
                ResultChargeSuccessActivity.toSuccess(from, "T100", "充值成功", "余额 50 元", "可用气量 20 方", BizTypeEnum.RECHARGE));
        assertTrue(texts(page.getmTopBar()).contains("充值成功"));
        assertEquals("余额 50 元", page.textBlackTv.getText().toString());
        assertEquals("可用气量 20 方", page.textGrayTv.getText().toString());
        assertEquals(View.GONE, page.codeTv.getVisibility());
        assertFalse(texts(page.getmTopBar()).contains("返回"));

        click(page, R.id.pay_success_btn_2);
        // The order-detail intent carries the transaction id, the enum name RECHARGE, and
        // isFromSuccess set to true.
        Intent detail = nextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("T100", detail.getStringExtra("transId"));
        assertEquals("RECHARGE", detail.getStringExtra("busiCode"));
        assertTrue(detail.getBooleanExtra("isFromSuccess", false));

        // onKeyDown returns true for the back key, which consumes it, and the page stays open.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(page.isFinishing());

        // The blue button goes to MainActivity and finishes the result page.
        click(page, R.id.pay_success_blue_btn);
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void chargeSuccessWithACodeShowsTheCodeRow() throws Exception {
        ResultChargeSuccessActivity page = open(ResultChargeSuccessActivity.class, from ->
                ResultChargeSuccessActivity.toSuccessCode(from, "T101", "购气成功", "余额 0 元", "可用气量 5 方", BizTypeEnum.BUY_GAS, "8842"));
        assertEquals(View.VISIBLE, page.codeTv.getVisibility());
        // toSuccessCode shows the code row, with the given code after 购买码：.
        assertEquals("购买码：8842", page.codeTv.getText().toString());
    }

    @Test
    public void payFailShowsItsTextsAndOpensTheOrder() throws Exception {
        ResultPayFailActivity page = open(ResultPayFailActivity.class, from ->
                ResultPayFailActivity.toFailPage(from, "支付失败", "银行卡余额不足", "请更换支付方式", "B200", BizTypeEnum.BUY_GAS));
        assertTrue(texts(page.getmTopBar()).contains("支付失败"));
        assertEquals("银行卡余额不足", page.textBlackTv.getText().toString());
        assertEquals("请更换支付方式", page.textGrayTv.getText().toString());

        click(page, R.id.pay_success_btn_2);
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The pay-failure page links to the same order detail, carrying the batch id B200 and the
        // enum name BUY_GAS.
        assertEquals("B200", detail.getStringExtra("transId"));
        assertEquals("BUY_GAS", detail.getStringExtra("busiCode"));

        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        click(page, R.id.pay_success_blue_btn);
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void uploadSuccessPutsTheGivenTitleOverItsOwn() throws Exception {
        ResultUploadSuccessActivity page = open(ResultUploadSuccessActivity.class, from ->
                ResultUploadSuccessActivity.toSuccess(from, "U300", "上报成功", "读数 1234", "等待审核", BizTypeEnum.METER_READING));
        // The title given to the starter replaces the page's own 充值结果 title.
        assertTrue(texts(page.getmTopBar()).contains("上报成功"));
        assertFalse(texts(page.getmTopBar()).contains("充值结果"));
        assertEquals("读数 1234", page.textBlackTv.getText().toString());
        assertEquals("等待审核", page.textGrayTv.getText().toString());
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        click(page, R.id.pay_success_blue_btn);
        assertTrue(page.isFinishing());
    }

    @Test
    public void writeSuccessOpensTheOrderAndIgnoresBack() {
        // This page is built directly from its extras, transactionBatchNum and business_type,
        // rather than through a starter, and its title is 购气结果.
        Intent intent = new Intent().putExtra("transactionBatchNum", "W400").putExtra("business_type", BizTypeEnum.WRITE_CARD);
        ResultWriteSuccessActivity page = Robolectric.buildActivity(ResultWriteSuccessActivity.class, intent).setup().get();
        assertTrue(texts(page.getmTopBar()).contains("购气结果"));

        click(page, R.id.pay_success_btn_2);
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals("W400", detail.getStringExtra("transId"));
        assertEquals("WRITE_CARD", detail.getStringExtra("busiCode"));

        // Back is ignored, so only the blue button closes the page.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        click(page, R.id.pay_success_blue_btn);
        assertTrue(page.isFinishing());
    }
}
