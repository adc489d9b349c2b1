package com.nortalor.ntcj.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The open pages, oldest at the bottom: BaseActivity pushes each page in onCreate and pops it in
 * onDestroy.
 */
public class StackManager {

    private static StackManager stackManager;

    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized StackManager getStackManager() {
        if (stackManager == null) {
            stackManager = new StackManager();
        }
        return stackManager;
    }

    public void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    public void popTopActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.peek();
    }

    /**
     * Finishes every open page that is not of the given class.
     */
    public void popAllBottomActivityExceptOne(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
