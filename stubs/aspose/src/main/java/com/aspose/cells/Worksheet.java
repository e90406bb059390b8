/*
 * Stand-in for Aspose.Cells (not served), with the members this codebase calls. Excel files cannot
 * be read here: a Workbook cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.cells;

/** A sheet, with its page breaks. */
public class Worksheet {

    private final PageBreakCollection horizontalPageBreaks = new PageBreakCollection();
    private final PageBreakCollection verticalPageBreaks = new PageBreakCollection();

    public PageBreakCollection getHorizontalPageBreaks() {
        return horizontalPageBreaks;
    }

    public PageBreakCollection getVerticalPageBreaks() {
        return verticalPageBreaks;
    }
}
