/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls. Word files cannot be
 * read here: a Document cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.words;

/** A section of a document, with its headers and footers. */
public class Section extends CompositeNode {

    private final HeaderFooterCollection headersFooters = new HeaderFooterCollection();

    public Section(DocumentBase document) {
        super(document);
    }

    public HeaderFooterCollection getHeadersFooters() {
        return headersFooters;
    }
}
