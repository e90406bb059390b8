/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Sums, products and quotients of amounts where a missing value counts as zero.
 */
public final class ComputeUtil {

    /** Decimal places kept by {@link #safeDiv}. */
    private static final int DIV_SCALE = 4;

    private ComputeUtil() {
    }

    /**
     * A number or numeric text as BigDecimal; null or blank text gives zero, text that is not a
     * number throws NumberFormatException.
     */
    public static BigDecimal toBigDecimal(Object value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return Double.isNaN(d) || Double.isInfinite(d) ? BigDecimal.ZERO : BigDecimal.valueOf(d);
        }
        String text = value.toString().trim();
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    public static BigDecimal safeAdd(BigDecimal a, BigDecimal b) {
        return zeroIfNull(a).add(zeroIfNull(b));
    }

    public static BigDecimal safeMultiply(BigDecimal a, BigDecimal b) {
        return zeroIfNull(a).multiply(zeroIfNull(b));
    }

    /** a / b to four decimal places (half up); zero when b is missing or zero. */
    public static BigDecimal safeDiv(BigDecimal a, BigDecimal b) {
        if (b == null || b.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return zeroIfNull(a).divide(b, DIV_SCALE, RoundingMode.HALF_UP);
    }

    private static BigDecimal zeroIfNull(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }
}
