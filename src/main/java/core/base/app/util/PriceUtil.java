/*
 * Converts fen amounts to yuan strings for display. The string forms go through ParseUtil, so
 * fractions of a fen are dropped and bad text counts as zero.
 */
package core.base.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Prices are kept in fen (1/100 yuan); these show them in yuan.
 */
public final class PriceUtil {

    private PriceUtil() {
    }

    /**
     * Yuan with at most two decimals and no trailing zeros: 1250 gives "12.5", 1200 gives "12".
     */
    public static String format(Number fen) {
        if (fen == null) {
            return "0";
        }
        // Going through toString keeps decimal input exact. For example, 100000 fen becomes
        // 1000.00, which strips to 1E+3 and prints as "1000".
        BigDecimal yuan = new BigDecimal(fen.toString()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros();
        // Any zero result prints as a plain "0", whatever its scale.
        return yuan.signum() == 0 ? "0" : yuan.toPlainString();
    }

    /**
     * A price string in fen shown in yuan ("1250" gives "12.5").
     */
    public static String formatAmount(String fen) {
        // "12.9" parses to 12 fen and shows as "0.12".
        return format(ParseUtil.parseNumber(fen));
    }

    /**
     * Whether a price string in fen is above zero.
     */
    public static boolean isPositive(String fen) {
        return ParseUtil.parseNumber(fen) > 0;
    }
}
