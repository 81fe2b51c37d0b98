package com.selrotix.template.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Formats money amounts for display: always two decimals, rounded half up, as plain digits
 * ("12.5" gives "12.50", "0.005" gives "0.01", 100 gives "100.00").
 */
public class PriceFormatUtils {

    public static String priceFormat(BigDecimal price) {
        // Callers often build the BigDecimal from a double, which carries binary noise such as
        // 12.3449999999999997513... for 12.345. Cutting to 15 significant digits first (what a
        // double really holds) lets the half-up rounding see 12.345 and give 12.35.
        BigDecimal value = price.round(new MathContext(15, RoundingMode.HALF_UP));
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
