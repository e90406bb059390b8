/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.words;

/** What a shape is placed against vertically. */
public final class RelativeVerticalPosition {

    public static final int PAGE = 1;

    private RelativeVerticalPosition() {
    }
}
