/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls. Word files cannot be
 * read here: a Document cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.words;

/** A header or footer of a section. */
public class HeaderFooter extends CompositeNode {

    private final int headerFooterType;

    public HeaderFooter(DocumentBase document, int headerFooterType) {
        super(document);
        this.headerFooterType = headerFooterType;
    }

    public int getHeaderFooterType() {
        return headerFooterType;
    }
}
