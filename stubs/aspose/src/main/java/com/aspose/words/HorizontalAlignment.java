/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls. Word files cannot be
 * read here: a Document cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.words;

/** Horizontal alignments of a shape. */
public final class HorizontalAlignment {

    public static final int CENTER = 2;

    private HorizontalAlignment() {
    }
}
