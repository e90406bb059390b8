/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.core.util;

import javax.servlet.http.Cookie;

public final class CookieUtil {

    private CookieUtil() {
    }

    /** The value of the first cookie with this name, or null. */
    public static String findCookieValue(Cookie[] cookies, String name) {
        if (cookies == null || name == null) {
            return null;
        }
        for (Cookie cookie : cookies) {
            if (cookie != null && name.equals(cookie.getName())) {
                return cookie.getValue();
            }
        }
        return null;
    }
}
