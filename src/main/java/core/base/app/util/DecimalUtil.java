package core.base.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A number with at most two decimals and no trailing zeros: 1.256 gives "1.26", 2.0 gives "2".
 */
public final class DecimalUtil {

    private DecimalUtil() {
    }

    public static String format(double value) {
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return decimal.signum() == 0 ? "0" : decimal.toPlainString();
    }
}
