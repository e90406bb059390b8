/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.words;

/** Formats a document can be saved in. */
public final class SaveFormat {

    public static final int PDF = 40;

    private SaveFormat() {
    }
}
