/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls. Word files cannot be
 * read here: a Document cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.words;

/** What a shape is placed against horizontally. */
public final class RelativeHorizontalPosition {

    public static final int PAGE = 1;

    private RelativeHorizontalPosition() {
    }
}
