/*
 * Drives the login page with Robolectric against the base class's test server: phone-and-code
 * sign-in, account-and-password sign-in, the side links, and the logout page. Each sign-in test
 * first provokes a refusal through assertRefused and then signs in for real, checking the outcome
 * with assertSignedInAndOnMainPage. The refusal must leave no stored user, so the later success is
 * what stores one. Server replies come back after the click, so any check that depends on one
 * first polls with waitUntil.
 */
package com.seltaza.igas.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.nortalor.ntcj.AppTestCase;
import com.seltaza.igas.R;
import com.seltaza.igas.utils.ToolUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestCase {

    /**
     * A successful sign-in, by either form, starts MainActivity, finishes the login page and
     * stores the sample user U1001.
     */
    private static void assertSignedInAndOnMainPage(LoginActivity page) throws Exception {
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        assertEquals("U1001", ToolUtils.getUserInfo().getUserId());
    }

    /**
     * Taps login, waits until the refusal toast carries the expected message, and then requires
     * that no user was stored.
     */
    private static void assertRefused(LoginActivity page, String message) throws Exception {
        click(page, R.id.login_btn);
        waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertNull(ToolUtils.getUserInfo());
    }

    @Test
    public void phoneAndCodeSignIn() throws Exception {
        LoginActivity page = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(View.VISIBLE, page.phoneLoginLL.getVisibility());
        assertEquals(View.GONE, page.accountloginLL.getVisibility());
        // The send-code link stays disabled until a phone number is typed, and focusing the phone
        // field tints its underline with the theme colour.
        assertFalse(page.sendAuthCodeTv.isEnabled());
        page.phoneEt.requestFocus();
        assertEquals(page.getColor(R.color.app_color_theme), ((ColorDrawable) page.phoneLineView.getBackground()).getColor());
        page.phoneEt.setText("13812345678");
        assertTrue(page.sendAuthCodeTv.isEnabled());
        click(page, R.id.login_send_auth_code_tv);
        // Once a code is sent, the link shows a countdown starting with 剩余 and stays disabled
        // while it runs.
        waitUntil(() -> page.sendAuthCodeTv.getText().toString().startsWith("剩余"));
        assertFalse(page.sendAuthCodeTv.isEnabled());

        // The test reads the real code the server sent to this number, so it can type both a wrong
        // code and the right one.
        String code = server.smsCodeSentTo("13812345678");
        // A three-digit code keeps login disabled, while any six-digit code enables it.
        page.authCodeEt.setText("123");
        assertFalse(page.loginBtn.isEnabled());
        // The wrong code can never equal the real one: if the server sent 000000 the test types
        // 111111, and otherwise it types 000000.
        page.authCodeEt.setText(code.equals("000000") ? "111111" : "000000");
        assertTrue(page.loginBtn.isEnabled());
        assertRefused(page, "验证码错误");

        page.authCodeEt.setText(code);
        click(page, R.id.login_btn);
        assertSignedInAndOnMainPage(page);
    }

    @Test
    public void accountAndPasswordSignIn() throws Exception {
        LoginActivity page = Robolectric.setupActivity(LoginActivity.class);
        page.phoneEt.setText("13812345678");
        // Switching to the account form hides the phone form. Login then waits for both account
        // and password, and the phone number typed earlier does not count toward enabling it.
        click(page, R.id.account_login_lable_tv);
        assertEquals(View.GONE, page.phoneLoginLL.getVisibility());
        assertEquals(View.VISIBLE, page.accountloginLL.getVisibility());
        page.accountEt.setText("zhangsan");
        assertFalse(page.loginBtn.isEnabled());
        page.pwdEt.setText("654321");
        assertTrue(page.loginBtn.isEnabled());
        assertRefused(page, "账号或密码错误");

        page.pwdEt.setText("123456");
        click(page, R.id.login_btn);
        assertSignedInAndOnMainPage(page);
    }

    @Test
    public void otherEntriesOpenVerificationOrSayTheyAreUnavailable() {
        LoginActivity page = Robolectric.setupActivity(LoginActivity.class);
        click(page, R.id.forgot_pwd_tv);
        // Forgot-password opens phone verification. Register and the WeChat and Alipay buttons
        // only show a toast, and none of them closes the login page.
        assertEquals(VerifyByPhoneActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        click(page, R.id.go_register_tv);
        assertEquals("本应用暂不提供注册", ShadowToast.getTextOfLatestToast());
        click(page, R.id.third_app_login_wechat_img);
        assertEquals("本应用暂不支持微信登录", ShadowToast.getTextOfLatestToast());
        click(page, R.id.third_app_login_alipay_img);
        assertEquals("本应用暂不支持支付宝登录", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void logoutPageClosesTheOthersThenSendsTheUserToLogin() throws Exception {
        // The base class's signIn returns the MainActivity it opened, and starting the logout page
        // must finish that page while leaving the logout page open.
        MainActivity other = signIn();
        LogoutActivity page = Robolectric.setupActivity(LogoutActivity.class);
        assertTrue(other.isFinishing());
        assertFalse(page.isFinishing());

        // Logging out clears the stored user, starts LoginActivity and finishes the logout page.
        click(page, R.id.logout_btn);
        assertNull(ToolUtils.getUserInfo());
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        launchSignedOut();
    }
}
