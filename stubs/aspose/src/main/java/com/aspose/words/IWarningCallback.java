/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls. Word files cannot be
 * read here: a Document cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.words;

/** Told of each warning while a document is loaded or saved. */
public interface IWarningCallback {

    void warning(WarningInfo info);
}
