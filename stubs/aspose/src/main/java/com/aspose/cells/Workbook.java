/*
 * Stand-in for Aspose.Cells (not served), with the members this codebase calls. Excel files cannot
 * be read here: a Workbook cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.cells;

import java.io.InputStream;
import java.io.OutputStream;

/** An Excel workbook; opening one fails, as there is no Excel reader here. */
public class Workbook {

    private final WorksheetCollection worksheets = new WorksheetCollection();

    public Workbook(InputStream in) {
        throw new UnsupportedOperationException("Aspose.Cells is not available: Excel files cannot be read");
    }

    public Style createStyle() {
        return new Style();
    }

    public WorksheetCollection getWorksheets() {
        return worksheets;
    }

    public void save(OutputStream out, PdfSaveOptions options) {
        throw new UnsupportedOperationException("Aspose.Cells is not available: Excel files cannot be written");
    }
}
