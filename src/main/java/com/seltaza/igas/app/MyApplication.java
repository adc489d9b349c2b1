package com.seltaza.igas.app;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nortalor.ntcj.App;
import com.nortalor.ntcj.utils.StackManager;

/**
 * The application object as the igas pages see it: the same instance as App.
 */
public class MyApplication extends App {

    public static MyApplication getInstance() {
        return (MyApplication) App.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }

    /**
     * Finishes every tracked page that is not of the newest page's class (the page that asks);
     * pages of that class all stay.
     */
    public void finishAllAct() {
        StackManager stackManager = StackManager.getStackManager();
        stackManager.popAllBottomActivityExceptOne(stackManager.currentActivity().getClass());
    }
}
