/*
 * Stand-in for Aspose.PDF (not served), with the members this codebase calls, on Apache PDFBox.
 */
package com.aspose.pdf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * A PDF document read from a stream: its pages can be counted, joined by another document's pages,
 * and the document saved.
 */
public class Document {

    private final PDDocument document;

    public Document(InputStream in) {
        try {
            document = PDDocument.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public PageCollection getPages() {
        return new PageCollection(document);
    }

    public void save(OutputStream out) {
        try {
            document.save(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void close() {
        try {
            document.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
