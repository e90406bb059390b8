/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls. Word files cannot be
 * read here: a Document cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.words;

/** Kinds of warnings. */
public final class WarningType {

    public static final int FONT_SUBSTITUTION = 0x20000;

    private WarningType() {
    }
}
