/*
 * Stand-in for Aspose.Cells (not served), with the members this codebase calls: workbooks (.xlsx and
 * .xls, through Apache POI) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.cells;

import org.apache.poi.ss.usermodel.Sheet;

/** The manual page breaks of a sheet in one direction: after rows (horizontal) or after columns (vertical). */
public class PageBreakCollection {

    private final Sheet sheet;
    private final boolean horizontal;

    PageBreakCollection(Sheet sheet, boolean horizontal) {
        this.sheet = sheet;
        this.horizontal = horizontal;
    }

    public void clear() {
        for (int at : horizontal ? sheet.getRowBreaks() : sheet.getColumnBreaks()) {
            if (horizontal) {
                sheet.removeRowBreak(at);
            } else {
                sheet.removeColumnBreak(at);
            }
        }
    }
}
