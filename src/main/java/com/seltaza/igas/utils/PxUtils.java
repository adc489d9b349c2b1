/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package com.seltaza.igas.utils;

import android.content.Context;

public class PxUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
