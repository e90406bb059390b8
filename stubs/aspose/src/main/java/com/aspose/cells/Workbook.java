/*
 * Stand-in for Aspose.Cells (not served), with the members this codebase calls: workbooks (.xlsx and
 * .xls, through Apache POI) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.cells;

import com.aspose.standin.FontFolders;
import com.aspose.standin.HtmlToPdf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import org.apache.poi.ss.usermodel.WorkbookFactory;

/** An Excel workbook (.xlsx or .xls); saving as PDF prints its visible sheets (see {@link SheetHtml}). */
public class Workbook {

    private final org.apache.poi.ss.usermodel.Workbook workbook;
    private final WorksheetCollection worksheets;

    public Workbook(InputStream in) {
        try {
            workbook = WorkbookFactory.create(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        worksheets = new WorksheetCollection(workbook);
    }

    /** A new style, not yet given to any cell. */
    public Style createStyle() {
        return new Style();
    }

    public WorksheetCollection getWorksheets() {
        return worksheets;
    }

    /** Saves the workbook as PDF, in the system's fonts. */
    public void save(OutputStream out, PdfSaveOptions options) {
        try {
            String xhtml = new SheetHtml(workbook).xhtml(options.isAllColumnsInOnePagePerSheet());
            out.write(HtmlToPdf.render(xhtml, FontFolders.faces(null, false)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
