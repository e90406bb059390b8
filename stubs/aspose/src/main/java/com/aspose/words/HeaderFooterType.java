/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls. Word files cannot be
 * read here: a Document cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.words;

/** Kinds of headers and footers. */
public final class HeaderFooterType {

    public static final int HEADER_EVEN = 0;
    public static final int HEADER_PRIMARY = 1;
    public static final int HEADER_FIRST = 4;

    private HeaderFooterType() {
    }
}
