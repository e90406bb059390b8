/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.words;

/** How text flows round a shape. */
public final class WrapType {

    public static final int NONE = 3;

    private WrapType() {
    }
}
