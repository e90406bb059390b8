/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.words;

/** One warning: its type and description. */
public class WarningInfo {

    private final int warningType;
    private final String description;

    public WarningInfo(int warningType, String description) {
        this.warningType = warningType;
        this.description = description;
    }

    public int getWarningType() {
        return warningType;
    }

    public String getDescription() {
        return description;
    }
}
