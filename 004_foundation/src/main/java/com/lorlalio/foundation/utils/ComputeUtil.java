/*
 * Forwards each of its three amount operations, same name and arguments, to the framework
 * ComputeUtil, so results here always equal the framework's results for the same inputs.
 */
package com.lorlalio.foundation.utils;

import java.math.BigDecimal;

/**
 * 金额运算，空值按0计：与框架的 {@link com.lorlalio.framework.core.util.ComputeUtil} 相同（合同报表使用）。
 */
public final class ComputeUtil {

    /**
     * Private constructor keeps callers from creating instances of this static-only helper.
     */
    private ComputeUtil() {
    }

    public static BigDecimal safeAdd(BigDecimal a, BigDecimal b) {
        return com.lorlalio.framework.core.util.ComputeUtil.safeAdd(a, b);
    }

    public static BigDecimal safeMultiply(BigDecimal a, BigDecimal b) {
        return com.lorlalio.framework.core.util.ComputeUtil.safeMultiply(a, b);
    }

    /**
     * a / b，保留4位小数（四舍五入）；b 为空或0时为0
     */
    public static BigDecimal safeDiv(BigDecimal a, BigDecimal b) {
        return com.lorlalio.framework.core.util.ComputeUtil.safeDiv(a, b);
    }
}
