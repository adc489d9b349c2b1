package com.nortalor.ntcj;

import android.app.Application;

/**
 * The application object; pages reach it through getInstance().
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppConfig.SERVICEURL = AppConfig.PRODUCT_SERVICEURL;
    }
}
