/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.words;

/** Kinds of shapes. */
public final class ShapeType {

    public static final int TEXT_PLAIN_TEXT = 136;

    private ShapeType() {
    }
}
