package com.selrotix.template.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic and number-to-text helpers for prices. Doubles go through their
 * shortest decimal form (BigDecimal.valueOf), so 0.1 counts as 0.1 and not as its binary value.
 */
public class Arith {

    /** v1 times v2 computed in decimal: 19.9 * 3 gives 59.7, not 59.699999999999996. */
    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** A price with two decimals, half up: 59.7 gives "59.70", 99 gives "99.00". */
    public static String doubleToString(double value) {
        return PriceFormatUtils.priceFormat(BigDecimal.valueOf(value));
    }

    /**
     * A difference of two prices with two decimals, half up: 99 - 79.5 gives "19.50", and
     * 99.9 - 79.8 (20.10000000000001 as a double) gives "20.10".
     */
    public static String getDoubleString(double value) {
        return doubleToString(value);
    }

    /**
     * Rounds to two decimals, half up, and drops trailing zeros: 8.5 gives "8.5", 100.0 gives
     * "100", 12.345 gives "12.35", and 0 gives "0".
     */
    public static String replaceEnd0(double value) {
        BigDecimal rounded = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
        if (rounded.signum() == 0) {
            return "0";
        }
        return rounded.stripTrailingZeros().toPlainString();
    }
}
