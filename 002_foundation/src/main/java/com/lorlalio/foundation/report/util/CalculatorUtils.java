/*
 * Gives report columns a formula entry point by forwarding to the foundation-wide calculator, with
 * no logic of its own.
 */
package com.lorlalio.foundation.report.util;

import com.alibaba.fastjson.JSONObject;

/**
 * 报表列的公式计算，同数据模型的公式（{@link com.lorlalio.foundation.util.CalculatorUtils}）。
 */
public final class CalculatorUtils {

    /**
     * The private constructor blocks instances, so the class is used only through its static
     * method.
     */
    private CalculatorUtils() {
    }

    /**
     * 按一行数据计算公式，算不出时返回 null。
     */
    public static Object getResult(String formula, JSONObject data) {
        // The formula and row are passed through unchanged, so the result, including null, is the
        // delegate's.
        return com.lorlalio.foundation.util.CalculatorUtils.getResult(formula, data);
    }
}
