/*
 * Stand-in for Aspose.Cells (not served), with the members this codebase calls. Excel files cannot
 * be read here: a Workbook cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.cells;

/** The page breaks of a sheet in one direction. */
public class PageBreakCollection {

    public void clear() {
    }
}
