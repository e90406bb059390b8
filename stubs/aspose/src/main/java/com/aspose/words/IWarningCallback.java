/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.words;

/** Told of each warning while a document is loaded or saved. */
public interface IWarningCallback {

    void warning(WarningInfo info);
}
