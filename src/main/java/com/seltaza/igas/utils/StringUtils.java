/*
 * String checks: emptiness, and whether a string is a mainland mobile number.
 */
package com.seltaza.igas.utils;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Example: 13812345678 matches; 12812345678 and 1381234567 don't, nor does any number with
     * spaces or a country code.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * A mainland mobile number: 11 digits, starting 13 to 19.
     */
    public static boolean istelphonenum(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }
}
