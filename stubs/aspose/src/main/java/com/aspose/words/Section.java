/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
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
