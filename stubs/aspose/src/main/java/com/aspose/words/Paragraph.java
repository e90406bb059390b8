/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.words;

/** A paragraph. */
public class Paragraph extends CompositeNode {

    public Paragraph(DocumentBase document) {
        super(document);
    }
}
