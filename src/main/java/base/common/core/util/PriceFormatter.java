/*
 * Builds a BigDecimal from the number's string form, so the division by 100 has no binary
 * rounding. format rounds to two fixed decimals, while the plain forms leave the trimming of zeros
 * to PriceUtil.format.
 */
package base.common.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

import core.base.app.util.PriceUtil;

/**
 * Shows a price given in fen (1/100 yuan) in yuan. A null price shows as 0.
 */
public final class PriceFormatter {
    private static final String SYMBOL = "¥";

    private PriceFormatter() {
    }

    /**
     * Two decimals, with the currency symbol in front when withSymbol: 1250 gives "¥12.50".
     */
    public static String format(Number fen, boolean withSymbol) {
        // Rounds twice: 1234.5 fen becomes 12.3450 in toYuan, then 12.35 here; a null price gives
        // "0.00".
        String yuan = toYuan(fen).setScale(2, RoundingMode.HALF_UP).toPlainString();
        return withSymbol ? SYMBOL + yuan : yuan;
    }

    /**
     * The symbol and the price without trailing zeros: 1250 gives "¥12.5", 1200 gives "¥12".
     */
    public static String formatPlain(Number fen) {
        return SYMBOL + PriceUtil.format(fen);
    }

    /**
     * A label in front of the plain price: ("团购价", 1200) gives "团购价¥12".
     */
    public static String formatWithLabel(String label, Number fen) {
        // A null label is dropped, leaving just the price: (null, 1200) gives "¥12".
        return (label == null ? "" : label) + formatPlain(fen);
    }

    private static BigDecimal toYuan(Number fen) {
        if (fen == null) {
            return BigDecimal.ZERO;
        }
        // A Double of 1250.0 becomes "1250.0" and still divides to 12.5000.
        return new BigDecimal(fen.toString()).divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP);
    }
}
