/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.words;

import com.aspose.standin.FontFolders;
import com.aspose.standin.HtmlToPdf;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.converter.WordToHtmlConverter;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.util.XMLHelper;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

/**
 * A Word document (.docx or .doc). It has one section, standing for all of the file's sections: what
 * is put into its headers is drawn on every page. Saving as PDF lays the file's own content out (see
 * {@link WordHtml}; a .doc through POI's HTML converter) and then draws the text shapes of the
 * section's primary header, such as watermarks, behind each page's content.
 */
public class Document extends DocumentBase {

    /** Margins of a .doc page (top, right, bottom, left, header distance), in points: A4 with Word's defaults. */
    private static final double[] DOC_PAGE = {595.3, 841.9, 72, 90, 72, 90, 42.55};

    private final List<Section> sections = new ArrayList<>();
    private XWPFDocument docx;
    private HWPFDocument doc;
    private FontSettings fontSettings = FontSettings.getDefaultInstance();
    private IWarningCallback warningCallback;

    public Document(InputStream in) {
        try {
            byte[] bytes = in.readAllBytes();
            FileMagic magic = FileMagic.valueOf(bytes);
            if (magic == FileMagic.OOXML) {
                docx = new XWPFDocument(new ByteArrayInputStream(bytes));
            } else if (magic == FileMagic.OLE2) {
                doc = new HWPFDocument(new ByteArrayInputStream(bytes));
            } else {
                throw new IllegalArgumentException("Not a Word document (.docx or .doc)");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        sections.add(new Section(this));
    }

    /** What is laid out is the text with its tracked changes accepted: inserted text kept, deleted text left out. */
    public void acceptAllRevisions() {
    }

    public void setFontSettings(FontSettings fontSettings) {
        this.fontSettings = fontSettings;
    }

    public void setWarningCallback(IWarningCallback callback) {
        this.warningCallback = callback;
    }

    public Iterable<Section> getSections() {
        return sections;
    }

    /** Saves the document; only {@link SaveFormat#PDF} is written here. */
    public void save(OutputStream out, int saveFormat) {
        if (saveFormat != SaveFormat.PDF) {
            throw new IllegalArgumentException("Only PDF is written here, not save format " + saveFormat);
        }
        List<FontFolders.Face> faces = fontSettings.faces();
        try {
            byte[] pdf;
            double[] page;
            if (docx != null) {
                WordHtml html = new WordHtml(docx);
                String xhtml = html.xhtml();
                html.fonts.forEach(family -> missingFont(faces, family));
                pdf = HtmlToPdf.render(xhtml, faces);
                page = html.page;
            } else {
                pdf = HtmlToPdf.render(docHtml(), faces);
                page = DOC_PAGE;
            }
            List<Shape> shapes = new ArrayList<>();
            HeaderFooter header = sections.get(0).getHeadersFooters().getByHeaderFooterType(HeaderFooterType.HEADER_PRIMARY);
            if (header != null) {
                collectShapes(header, shapes);
            }
            out.write(Watermarks.draw(pdf, shapes, faces, page, this::warn));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private org.w3c.dom.Document docHtml() {
        try {
            WordToHtmlConverter converter = new WordToHtmlConverter(XMLHelper.newDocumentBuilder().newDocument());
            converter.setPicturesManager((content, type, name, width, height) ->
                    "data:" + type.getMime() + ";base64," + Base64.getEncoder().encodeToString(content));
            converter.processDocument(doc);
            return converter.getDocument();
        } catch (Exception e) {
            throw new IllegalStateException("The .doc file cannot be read: " + e.getMessage(), e);
        }
    }

    private static void collectShapes(Node node, List<Shape> shapes) {
        if (node instanceof Shape) {
            shapes.add((Shape) node);
        } else if (node instanceof CompositeNode) {
            for (Node child : ((CompositeNode) node).getChildNodes()) {
                collectShapes(child, shapes);
            }
        }
    }

    /** Warns of a font family that none of the fonts found has. */
    void missingFont(List<FontFolders.Face> faces, String family) {
        if (faces.stream().noneMatch(f -> f.getFamily().equalsIgnoreCase(family))) {
            FontFolders.Face cjk = faces.stream().filter(FontFolders.Face::isCjk).findFirst().orElse(null);
            String instead = family.chars().anyMatch(c -> c > 0x7f) && cjk != null ? cjk.getFamily() : "Times New Roman";
            warn(new WarningInfo(WarningType.FONT_SUBSTITUTION,
                    "Font '" + family + "' has not been found. Using '" + instead + "' font instead."));
        }
    }

    private void warn(WarningInfo info) {
        if (warningCallback != null) {
            warningCallback.warning(info);
        }
    }
}
