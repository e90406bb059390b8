/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls. Word files cannot be
 * read here: a Document cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.words;

/** A document that nodes belong to. */
public abstract class DocumentBase extends CompositeNode {

    protected DocumentBase() {
        super(null);
    }
}
