/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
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
