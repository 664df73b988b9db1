/*
 * Converts the number strings the backend sends to long, returning 0 instead of throwing on blank
 * or bad text.
 */
package core.base.app.util;

import java.math.BigDecimal;

/**
 * Reads numbers from the strings the backend sends.
 */
public final class ParseUtil {

    private ParseUtil() {
    }

    /**
     * The whole number in the text ("12" gives 12, "12.9" gives 12); 0 when it is blank or no
     * number.
     */
    public static Long parseNumber(String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0L;
        }
        try {
            // BigDecimal accepts decimals and exponents, and longValue drops the fraction toward
            // zero, so "-12.9" gives -12 and "1e3" gives 1000.
            return new BigDecimal(text.trim()).longValue();
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
