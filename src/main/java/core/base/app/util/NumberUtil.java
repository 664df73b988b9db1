/*
 * Formats a double for display, rounding half up to two decimals.
 */
package core.base.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class NumberUtil {
    private NumberUtil() {
    }

    /** The number with at most two decimals and no trailing zeros: 12.0 is "12", 12.50 is "12.5". */
    public static String format(double value) {
        // valueOf goes through Double.toString, so 1.005 rounds to 1.01. For 100.0, stripping
        // gives 1E+2, and toPlainString prints it as "100".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
