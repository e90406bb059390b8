/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.words;

/** Horizontal alignments of a shape. */
public final class HorizontalAlignment {

    public static final int CENTER = 2;

    private HorizontalAlignment() {
    }
}
