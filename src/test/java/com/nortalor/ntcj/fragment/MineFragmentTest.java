/*
 * Tests the Mine tab after a sign-in against the stub server. It checks the user header and what a
 * pull-down refresh shows, the page each row opens, logout after each of the dialog's two buttons,
 * and sharing to a given app's package. Each test signs in, sets the shared tab index to 1, then
 * launches the app again, so the main page opens straight onto Mine.
 */
package com.nortalor.ntcj.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nortalor.ntcj.App;
import com.nortalor.ntcj.AppTestCase;
import com.nortalor.ntcj.R;
import com.nortalor.ntcj.activity.AboutUsActivity;
import com.nortalor.ntcj.activity.AllRedEnvelopeActivity;
import com.nortalor.ntcj.activity.CardManageActivity;
import com.nortalor.ntcj.activity.ReservationServiceActivity;
import com.nortalor.ntcj.activity.ScanInstallActivity;
import com.nortalor.ntcj.activity.SetActivity;
import com.nortalor.ntcj.activity.SuggestionListActivity;
import com.nortalor.ntcj.activity.WebViewActivity;
import com.nortalor.ntcj.utils.GoldUtil;
import com.seltaza.igas.ui.activity.LoginActivity;
import com.seltaza.igas.ui.activity.MainActivity;
import com.seltaza.igas.ui.activity.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineFragmentTest extends AppTestCase {

    /** Signs in, then opens the launcher again, on the Mine tab. */
    private static MainActivity openMine() throws Exception {
        // The sign-in's own main page is left alone; the app is launched a second time and the
        // Mine tab is read on that new page.
        signIn();
        // The index is set after sign-in and before the second launch, so the new main page opens
        // on the Mine tab.
        GoldUtil.getGoldUtils().setFragmentIndex(1);
        return (MainActivity) launch();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Drags the refresh layout 600 pixels down at x 200, from y 100 through 300 to 700, and lets
     * go there, then runs the refresh work the drag posted.
     */
    private static void pullDown(MainActivity main) {
        View layout = main.findViewById(R.id.refresh_view);
        long now = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_UP, 700}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], 200, step[1], 0));
        }
        idle();
    }

    @Test
    public void headerShowsTheUserAndAPullDownReadsItAgain() throws Exception {
        MainActivity main = openMine();
        // The header is filled from a request that runs on another thread, so the test waits until
        // a name is shown.
        waitUntil(() -> text(main, R.id.userNameTxt).length() > 0);
        assertEquals("张三", text(main, R.id.userNameTxt));
        assertEquals("男", text(main, R.id.userSexTxt));
        assertEquals("安全用气，幸福万家", text(main, R.id.userSignatureTxt));
        assertEquals("149", text(main, R.id.balanceTxt));

        // Edits the user info App holds: an empty name, a null signature and sex "2".
        App.getInstance().getUserRelatedInfo().setUserName("");
        App.getInstance().getUserRelatedInfo().setSignature(null);
        App.getInstance().getUserRelatedInfo().setSex("2");
        // After the pull-down the header must show the placeholder texts for the empty name and
        // null signature, and "2" must show as the female text.
        pullDown(main);
        assertEquals("未设置姓名", text(main, R.id.userNameTxt));
        assertEquals("无个性，不签名", text(main, R.id.userSignatureTxt));
        assertEquals("女", text(main, R.id.userSexTxt));

        // With no user info held, the pull-down must end in a failure toast.
        App.getInstance().setUserRelatedInfo(null);
        pullDown(main);
        assertEquals("用户信息获取失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachRowOpensItsPage() throws Exception {
        MainActivity main = openMine();
        // Pairs each row's view id with the activity class its click must start.
        Object[][] rows = {{R.id.aboutUsLayout, AboutUsActivity.class}, {R.id.feedbackLayout, SuggestionListActivity.class},
                {R.id.qr_code_install, ScanInstallActivity.class}, {R.id.bankCardLayout, CardManageActivity.class},
                {R.id.redPacketLayout, AllRedEnvelopeActivity.class}, {R.id.gasServiceLayout, ReservationServiceActivity.class},
                {R.id.moreLayout, SetActivity.class}, {R.id.userInfoLayout, UserInfoActivity.class}};
        for (Object[] row : rows) {
            click(main, (Integer) row[0]);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
        }
        // The help row opens a web page whose link is the stub server's URL followed by
        // "html/help.html", so that link is built from the service URL the base class sets.
        click(main, R.id.helpLayout);
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(server.url() + "html/help.html", help.getStringExtra("link_url"));
    }

    /**
     * Taps logout, then presses the given button on the dialog that the tap opened.
     */
    private static void logOut(MainActivity main, int button) {
        click(main, R.id.logOut);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void confirmedLogoutSignsOutAndOpensLogin() throws Exception {
        MainActivity main = openMine();
        // Waits until App holds user info, that is until the Mine tab's load has finished, before
        // starting the logout.
        waitUntil(() -> App.getInstance().getUserRelatedInfo() != null);
        // After the positive button no activity is started, so the user is still signed in.
        logOut(main, DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Another page is opened here so the test can check that the logout closes it as well.
        AboutUsActivity other = Robolectric.setupActivity(AboutUsActivity.class);
        // After the negative button the app must sign out and start the login page.
        logOut(main, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // The saved state after sign-out: LoginState is "0", MeterState is 1 and accountNo is
        // removed.
        SharedPreferences state = main.getSharedPreferences("STATE", 0);
        assertEquals("0", state.getString("LoginState", null));
        assertEquals(1, state.getInt("MeterState", 0));
        assertFalse(state.contains("accountNo"));
        // The tab index is back at 0, so the next main page would open on Home.
        assertEquals(0, GoldUtil.getGoldUtils().getFragmentIndex());
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
        // A fresh launch must now go to the login page again, which shows that the signed-out
        // state was saved.
        launchSignedOut();
    }

    @Test
    public void refusedLogoutKeepsTheUserIn() throws Exception {
        MainActivity main = openMine();
        // With the session cookies cleared, the logout request fails at the server.
        CookieManager.getInstance().removeAllCookies(null);
        logOut(main, DialogInterface.BUTTON_NEGATIVE);
        // The failure toast comes from another thread's callback, so the test waits for it before
        // checking that LoginState stayed "1" and the page stayed open.
        waitUntil(() -> "系统繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("系统繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals("1", main.getSharedPreferences("STATE", 0).getString("LoginState", null));
        assertFalse(main.isFinishing());
    }

    @Test
    public void shareGoesToThePlatformsAppWhenOneTakesIt() throws Exception {
        MainActivity main = openMine();
        click(main, R.id.recomend2Friends);
        // The share pop-up is taken as the latest PopupWindow the application showed.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        window.getContentView().findViewById(R.id.share_wx).performClick();
        idle();
        assertFalse(window.isShowing());
        // When no app resolves the share intent, the pop-up still closes and the failure toast is
        // shown.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // Registers a handler for a plain-text send to that one package, which is the intent the
        // share button builds.
        Intent send = new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm").setType("text/plain");
        ResolveInfo wechat = new ResolveInfo();
        wechat.activityInfo = new ActivityInfo();
        wechat.activityInfo.packageName = "com.tencent.mm";
        wechat.activityInfo.name = "com.tencent.mm.Share";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(send, wechat);
        click(main, R.id.recomend2Friends);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_wx).performClick();
        idle();
        // With a handler present, the share succeeds and the started intent is aimed at that
        // package, with a text holding the download page link.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", shared.getPackage());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("download-app.html"));
    }
}
