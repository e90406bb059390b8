/*
 * Stand-in for Aspose.Cells (not served), with the members this codebase calls: workbooks (.xlsx and
 * .xls, through Apache POI) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.cells;

/** A cell style. */
public class Style {

    private boolean textWrapped;

    public boolean isTextWrapped() {
        return textWrapped;
    }

    public void setTextWrapped(boolean textWrapped) {
        this.textWrapped = textWrapped;
    }
}
