/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.words;

/** Kinds of warnings. */
public final class WarningType {

    public static final int FONT_SUBSTITUTION = 0x20000;

    private WarningType() {
    }
}
