package com.lorlalio.foundation.file.service.impl;

/**
 * Office文件转换用到的 Aspose 许可。
 */
public class PoiExcelToHtmlImpl {

    private PoiExcelToHtmlImpl() {
    }

    /**
     * 加载 Aspose 许可。本仓库不带许可文件，Aspose 在这里也只是替身，所以没有可加载的许可，总是 false；
     * 调用方只记一条日志，照常转换。
     */
    public static boolean authrolizeLicense() {
        return false;
    }
}
