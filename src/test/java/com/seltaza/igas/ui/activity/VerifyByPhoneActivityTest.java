/*
 * Covers phone verification before a password change. The send-code link is enabled only for an
 * 11-digit number and counts down after a send. The test advances that countdown on the main
 * looper's clock. The next button needs a full-length code, and the server decides whether the
 * code is right. A right code opens ChangePwdActivity with the phone number.
 */
package com.seltaza.igas.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.nortalor.ntcj.AppTestCase;
import com.seltaza.igas.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class VerifyByPhoneActivityTest extends AppTestCase {

    @Test
    public void sendCodeCountsDownAndTheRightCodeLeadsToChangePassword() throws Exception {
        VerifyByPhoneActivity page = Robolectric.setupActivity(VerifyByPhoneActivity.class);
        click(page, R.id.changepwd_send_verifycode_tv);
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());

        // Ten digits leave the link disabled, and eleven enable it.
        page.phoneEt.setText("1381234567");
        assertFalse(page.sendVerifyCodeTv.isEnabled());
        page.phoneEt.setText("13812345678");
        assertTrue(page.sendVerifyCodeTv.isEnabled());

        click(page, R.id.changepwd_send_verifycode_tv);
        waitUntil(() -> page.sendVerifyCodeTv.getText().toString().startsWith("剩余"));
        // Moving the main looper clock one second shows 剩余59秒, and after 60 more seconds the link
        // is enabled again with the 获取验证码 label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("剩余59秒", page.sendVerifyCodeTv.getText().toString());
        // Retyping the number during the countdown does not re-enable the link.
        page.phoneEt.setText("13812345678");
        assertFalse(page.sendVerifyCodeTv.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(page.sendVerifyCodeTv.isEnabled());
        assertEquals("获取验证码", page.sendVerifyCodeTv.getText().toString());

        String code = server.smsCodeSentTo("13812345678");
        page.verifyCodeEt.setText("123");
        assertFalse(page.nextBtn.isEnabled());
        // If the real code is 000000 the test types 111111, and otherwise 000000, so this code is
        // always wrong while still long enough to enable next.
        page.verifyCodeEt.setText(code.equals("000000") ? "111111" : "000000");
        assertTrue(page.nextBtn.isEnabled());
        click(page, R.id.next_btn);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        page.verifyCodeEt.setText(code);
        click(page, R.id.next_btn);
        Intent next = nextStartedActivity();
        assertEquals(ChangePwdActivity.class.getName(), next.getComponent().getClassName());
        // The change-password page receives the verified number as mobileNo.
        assertEquals("13812345678", next.getStringExtra("mobileNo"));
    }

    @Test
    public void unregisteredNumberGetsNoCode() throws Exception {
        VerifyByPhoneActivity page = Robolectric.setupActivity(VerifyByPhoneActivity.class);
        page.phoneEt.setText("13900000000");
        click(page, R.id.changepwd_send_verifycode_tv);
        // The server refuses an unregistered number, so no countdown starts and the link keeps its
        // enabled 获取验证码 state.
        waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertTrue(page.sendVerifyCodeTv.isEnabled());
        assertEquals("获取验证码", page.sendVerifyCodeTv.getText().toString());
    }
}
