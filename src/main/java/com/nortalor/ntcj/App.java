package com.nortalor.ntcj;

import android.app.Application;

import cn.jiguang.share.android.api.JShareInterface;

import com.nortalor.ntcj.pojo.UserRelatedInfoPojo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The application object; pages reach it through getInstance(). It holds the signed-in user's
 * info as the server last gave it.
 */
public class App extends Application {

    private static App instance;

    private UserRelatedInfoPojo userRelatedInfo;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppConfig.SERVICEURL = AppConfig.PRODUCT_SERVICEURL;
        JShareInterface.init(this);
    }

    public UserRelatedInfoPojo getUserRelatedInfo() {
        return userRelatedInfo;
    }

    public void setUserRelatedInfo(UserRelatedInfoPojo userRelatedInfo) {
        this.userRelatedInfo = userRelatedInfo;
    }

    /**
     * The path of the company logo as a file, for a share to attach; written on first use.
     */
    public String getImagePath() {
        File logo = new File(getFilesDir(), AppConfig.JIGUANG_LOGO_FILE + ".png");
        if (!logo.exists()) {
            try (InputStream in = getResources().openRawResource(R.mipmap.company_logo);
                 OutputStream out = new FileOutputStream(logo)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                return null;
            }
        }
        return logo.getPath();
    }
}
