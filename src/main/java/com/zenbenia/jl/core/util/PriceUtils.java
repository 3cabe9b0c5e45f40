/*
 * Does price arithmetic and display on the shortest decimal string of each float, so results match
 * the numbers as written.
 */
package com.zenbenia.jl.core.util;

import java.math.BigDecimal;

/**
 * Prices are reckoned on the float's decimal string, so 39.9 - 10 gives 29.9 and not 29.899998.
 */
public class PriceUtils {

    public static float subtract(float a, float b) {
        return new BigDecimal(Float.toString(a)).subtract(new BigDecimal(Float.toString(b))).floatValue();
    }

    /** No trailing zeros: 5 gives "5", 29.90 gives "29.9". */
    public static String format(float price) {
        // stripTrailingZeros alone can give "3E+1" for 30; toPlainString writes it out as "30".
        return new BigDecimal(Float.toString(price)).stripTrailingZeros().toPlainString();
    }
}
