/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls. Word files cannot be
 * read here: a Document cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.words;

/** A node of a document tree. */
public abstract class Node {

    private final DocumentBase document;

    protected Node(DocumentBase document) {
        this.document = document;
    }

    public DocumentBase getDocument() {
        return document;
    }

    public String getText() {
        return "";
    }

    public Node deepClone(boolean isCloneChildren) {
        return this;
    }
}
