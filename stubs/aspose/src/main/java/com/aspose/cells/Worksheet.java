/*
 * Stand-in for Aspose.Cells (not served), with the members this codebase calls: workbooks (.xlsx and
 * .xls, through Apache POI) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.cells;

import org.apache.poi.ss.usermodel.Sheet;

/** A sheet, with its page breaks. */
public class Worksheet {

    private final Sheet sheet;
    private final PageBreakCollection horizontalPageBreaks;
    private final PageBreakCollection verticalPageBreaks;

    Worksheet(Sheet sheet) {
        this.sheet = sheet;
        this.horizontalPageBreaks = new PageBreakCollection(sheet, true);
        this.verticalPageBreaks = new PageBreakCollection(sheet, false);
    }

    public PageBreakCollection getHorizontalPageBreaks() {
        return horizontalPageBreaks;
    }

    public PageBreakCollection getVerticalPageBreaks() {
        return verticalPageBreaks;
    }

    Sheet sheet() {
        return sheet;
    }
}
