/*
 * Lists the two watermark layouts, each carrying the string code that callers pass as waterWay.
 */
package com.lorlalio.foundation.file.enums;

/**
 * 水印方式：单一水印居中一个，重复水印平铺满页；编码与 makeWatermarkToFile 的 waterWay 取值相同。
 */
public enum WaterWayEnum {

    单一水印("single"),
    重复水印("more");

    private final String waterWayCode;

    WaterWayEnum(String waterWayCode) {
        this.waterWayCode = waterWayCode;
    }

    public String getWaterWayCode() {
        return waterWayCode;
    }
}
