/*
 * Stand-in for Aspose.Cells (not served), with the members this codebase calls: workbooks (.xlsx and
 * .xls, through Apache POI) are laid out and saved as PDF on PDFBox.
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
