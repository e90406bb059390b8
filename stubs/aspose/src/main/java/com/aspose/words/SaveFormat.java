/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls. Word files cannot be
 * read here: a Document cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.words;

/** Formats a document can be saved in. */
public final class SaveFormat {

    public static final int PDF = 40;

    private SaveFormat() {
    }
}
