/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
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

    /** The node itself: nodes are not copied here, so a node put in several places is one node. */
    public Node deepClone(boolean isCloneChildren) {
        return this;
    }
}
