/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.core.util;

/**
 * Converts between property names (createTime) and column names (create_time).
 */
public final class CamelAndUnderLineConverter {

    private CamelAndUnderLineConverter() {
    }

    /** createTime -> create_time */
    public static String humpToLine(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            if (Character.isUpperCase(c)) {
                sb.append('_').append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** create_time (or CREATE_TIME) -> createTime */
    public static String lineToHump(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean upper = false;
        for (char c : name.toLowerCase().toCharArray()) {
            if (c == '_') {
                upper = sb.length() > 0;
            } else {
                sb.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return sb.toString();
    }
}
