/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls. Word files cannot be
 * read here: a Document cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.words;

/** Kinds of shapes. */
public final class ShapeType {

    public static final int TEXT_PLAIN_TEXT = 136;

    private ShapeType() {
    }
}
