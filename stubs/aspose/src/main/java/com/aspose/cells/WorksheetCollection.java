/*
 * Stand-in for Aspose.Cells (not served), with the members this codebase calls. Excel files cannot
 * be read here: a Workbook cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

/** The sheets of a workbook. */
public class WorksheetCollection {

    private final List<Worksheet> sheets = new ArrayList<>();

    public Worksheet get(int index) {
        return sheets.get(index);
    }
}
