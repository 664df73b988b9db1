package core.base.app.util;

/**
 * A number with at most two decimals and no trailing zeros: 1.256 gives "1.26", 2.0 gives "2".
 */
public final class DecimalUtil {

    private DecimalUtil() {
    }

    public static String format(double value) {
        return NumberUtil.format(value);
    }
}
