/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.core.util;

import java.util.Locale;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The extension of a file name in lower case ("a.XLSX" gives "xlsx", or ".xlsx" with the dot),
     * or "" when the name has none.
     */
    public static String getFileExt(String fileName, boolean withDot) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot == fileName.length() - 1) {
            return "";
        }
        return fileName.substring(withDot ? dot : dot + 1).toLowerCase(Locale.ROOT);
    }
}
