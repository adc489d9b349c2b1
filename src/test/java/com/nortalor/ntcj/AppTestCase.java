package com.nortalor.ntcj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.seltaza.igas.ui.activity.LoginActivity;
import com.seltaza.igas.ui.activity.MainActivity;

import appserver.StubAppServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the tests that run the app under Robolectric: each test gets a fresh Application and a
 * fresh stub app server that AppConfig.SERVICEURL points at; ARouter's static state is dropped
 * after each test so that the next Application inits it again.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubAppServer server;

    @Before
    public void startServer() throws Exception {
        server = StubAppServer.start();
        AppConfig.SERVICEURL = server.url();
    }

    @After
    public void reset() {
        server.stop();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the page and lets the main thread run what the click posted. */
    protected static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        idle();
    }

    /** Runs the main thread until the condition holds, while other threads (ARouter, HTTP) work. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        idle();
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** The next activity the app started, waiting for work handed to other threads. */
    protected static Intent nextStartedActivity() throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the launcher activity from the launch intent, as Android starts the app. */
    protected static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
        idle();
        return page;
    }

    /** Starts the app while nobody is signed in: the main page closes and opens the login page. */
    protected static LoginActivity launchSignedOut() throws Exception {
        assertTrue(launch().isFinishing());
        Intent login = nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    /** Starts the app and signs in with the stub server's sample account; returns the main page that opens. */
    protected static MainActivity signIn() throws Exception {
        LoginActivity login = launchSignedOut();
        click(login, R.id.account_login_lable_tv);
        ((TextView) login.findViewById(R.id.login_account_et)).setText("zhangsan");
        ((TextView) login.findViewById(R.id.login_pwd_et)).setText("123456");
        click(login, R.id.login_btn);
        Intent main = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** The texts of every shown TextView under a view, buttons included. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        } else if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
