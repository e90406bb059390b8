/*
 * Stand-in for Aspose.Cells (not served), with the members this codebase calls: workbooks (.xlsx and
 * .xls, through Apache POI) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;

/** The sheets of a workbook. */
public class WorksheetCollection {

    private final List<Worksheet> sheets = new ArrayList<>();

    WorksheetCollection(org.apache.poi.ss.usermodel.Workbook workbook) {
        for (Sheet sheet : workbook) {
            sheets.add(new Worksheet(sheet));
        }
    }

    public Worksheet get(int index) {
        return sheets.get(index);
    }
}
