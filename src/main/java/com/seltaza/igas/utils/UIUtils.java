/*
 * Closes the given activity by calling its finish method.
 */
package com.seltaza.igas.utils;

import android.app.Activity;

public class UIUtils {

    public static void finishPage(Activity activity) {
        activity.finish();
    }
}
