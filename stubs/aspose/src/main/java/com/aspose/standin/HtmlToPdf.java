/*
 * The Aspose stand-in's own workings (not part of Aspose's API): fonts, HTML to PDF.
 */
package com.aspose.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.EnumSet;
import java.util.List;

import com.openhtmltopdf.outputdevice.helper.BaseRendererBuilder.FSFontUseCase;
import com.openhtmltopdf.outputdevice.helper.BaseRendererBuilder.FontStyle;
import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;
import com.openhtmltopdf.util.XRLog;

/**
 * Lays out an XHTML page and prints it to PDF (openhtmltopdf on PDFBox), with the given fonts under
 * their family names; the fonts that have Chinese characters also stand in for any character the
 * page's own fonts lack.
 */
public final class HtmlToPdf {

    static {
        XRLog.setLoggingEnabled(false);
    }

    private HtmlToPdf() {
    }

    /** The PDF of a well-formed XHTML text. */
    public static byte[] render(String xhtml, List<FontFolders.Face> faces) throws IOException {
        PdfRendererBuilder builder = builder(faces);
        builder.withHtmlContent(xhtml, null);
        return run(builder);
    }

    /** The PDF of an HTML document tree. */
    public static byte[] render(org.w3c.dom.Document html, List<FontFolders.Face> faces) throws IOException {
        PdfRendererBuilder builder = builder(faces);
        builder.withW3cDocument(html, null);
        return run(builder);
    }

    private static PdfRendererBuilder builder(List<FontFolders.Face> faces) {
        PdfRendererBuilder builder = new PdfRendererBuilder();
        builder.useFastMode();
        for (FontFolders.Face face : faces) {
            EnumSet<FSFontUseCase> uses = face.isCjk() ? EnumSet.of(FSFontUseCase.DOCUMENT, FSFontUseCase.FALLBACK_FINAL)
                    : EnumSet.of(FSFontUseCase.DOCUMENT);
            builder.useFont(face.getFile(), face.getFamily(), face.getWeight(),
                    face.isItalic() ? FontStyle.ITALIC : FontStyle.NORMAL, true, uses);
        }
        return builder;
    }

    private static byte[] run(PdfRendererBuilder builder) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        builder.toStream(out);
        builder.run();
        return out.toByteArray();
    }
}
