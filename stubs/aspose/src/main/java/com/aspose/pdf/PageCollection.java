/*
 * Stand-in for Aspose.PDF (not served), with the members this codebase calls, on Apache PDFBox.
 */
package com.aspose.pdf;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

/** The pages of a {@link Document}. */
public class PageCollection {

    private final PDDocument document;

    PageCollection(PDDocument document) {
        this.document = document;
    }

    public int size() {
        return document.getNumberOfPages();
    }

    /** Appends the given pages after this document's last page; their document must stay open until saved. */
    public void add(PageCollection pages) {
        try {
            for (PDPage page : pages.document.getPages()) {
                document.importPage(page);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
