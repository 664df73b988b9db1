/*
 * Parses both strings to BigDecimal before comparing, so scale does not matter: "1.50" against
 * "1.5" gives 0.
 */
package com.soltatro.library.common;

import java.math.BigDecimal;

/**
 * Compares two price strings: 1 when the first is greater, 0 when equal, -1 when smaller.
 * A blank or unparsable price counts as 0.
 */
public class PriceCompareUtil {

    public static int compare(String first, String second) {
        return toDecimal(first).compareTo(toDecimal(second));
    }

    private static BigDecimal toDecimal(String price) {
        try {
            // A null price throws on trim and lands in the catch as well, so it also counts as 0.
            return new BigDecimal(price.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }
}
