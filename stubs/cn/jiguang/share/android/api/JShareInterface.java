package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.Intent;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;

import java.util.HashMap;

/**
 * Stand-in for JShare's entry point (JShare is not served): hands the share to the platform's app
 * on the device with ACTION_SEND. When no app of that platform takes it, the listener gets onError;
 * otherwise the app is started and the listener gets onComplete.
 */
public class JShareInterface {

    /** The action code the listener's calls carry for a share. */
    public static final int ACTION_SHARE = 9;
    /** The error code when the platform's app is not installed. */
    public static final int ERROR_APP_NOT_INSTALLED = 40009;

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void share(String platName, ShareParams params, PlatActionListener listener) {
        Platform platform = new Platform(platName);
        boolean qq = QQ.Name.equals(platName) || QZone.Name.equals(platName);
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(qq ? "com.tencent.mobileqq" : "com.tencent.mm")
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.getTitle())
                .putExtra(Intent.EXTRA_TEXT, params.getText() + " " + params.getUrl())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            listener.onError(platform, ACTION_SHARE, ERROR_APP_NOT_INSTALLED,
                    new IllegalStateException("no app takes a share to " + platName));
            return;
        }
        context.startActivity(intent);
        listener.onComplete(platform, ACTION_SHARE, new HashMap<String, Object>());
    }
}
