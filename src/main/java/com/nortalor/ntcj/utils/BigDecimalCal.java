package com.nortalor.ntcj.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on amounts given as text.
 */
public class BigDecimalCal {

    /**
     * a + b, rounded half up to scale decimal places.
     */
    public static BigDecimal add(String a, String b, int scale) {
        return new BigDecimal(a).add(new BigDecimal(b)).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }
}
