/*
 * Stand-in for Aspose.Cells (not served), with the members this codebase calls. Excel files cannot
 * be read here: a Workbook cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.cells;

/** How a workbook is saved as PDF. */
public class PdfSaveOptions {

    private boolean allColumnsInOnePagePerSheet;

    public boolean isAllColumnsInOnePagePerSheet() {
        return allColumnsInOnePagePerSheet;
    }

    public void setAllColumnsInOnePagePerSheet(boolean allColumnsInOnePagePerSheet) {
        this.allColumnsInOnePagePerSheet = allColumnsInOnePagePerSheet;
    }
}
