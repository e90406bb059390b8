/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.words;

import com.aspose.standin.FontFolders;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.util.Matrix;

/**
 * Draws text shapes of a header behind the content of every page of a PDF, as Word shows a header's
 * WordArt: the text stretched over the shape's box, turned about its centre by the shape's rotation
 * (clockwise degrees), in the fill colour. A shape is placed against the page, or else against the
 * page's margins (the header distance from the top), at its left and top offsets or centred.
 */
final class Watermarks {

    /** How far a glyph's middle lies above the baseline, in ems. */
    private static final double MIDDLE = 0.38;

    private Watermarks() {
    }

    /**
     * The PDF with the shapes drawn, in the fonts found for their families (any face that has the
     * characters stands in for a missing family, with a warning; a text no one face has is drawn in
     * parts, each in a face that has its characters); page holds the margins (top, right,
     * bottom, left, header distance) at indexes 2 to 6, in points.
     */
    static byte[] draw(byte[] pdf, List<Shape> shapes, List<FontFolders.Face> faces, double[] page,
                       Consumer<WarningInfo> warnings) throws IOException {
        if (shapes.isEmpty()) {
            return pdf;
        }
        try (PDDocument document = PDDocument.load(pdf); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Map<FontFolders.Face, PDFont> fonts = new HashMap<>();
            Map<Shape, List<Run>> shapeRuns = new HashMap<>();
            for (Shape shape : shapes) {
                String text = shape.getText();
                if (text.isEmpty()) {
                    continue;
                }
                String family = shape.getTextPath().getFontFamily();
                List<Run> runs = runs(faces, family == null ? "" : family, text);
                if (runs == null) {
                    warnings.accept(new WarningInfo(WarningType.FONT_SUBSTITUTION,
                            "No font has the characters of '" + text + "'; the shape is not drawn."));
                    continue;
                }
                for (FontFolders.Face face : runs.stream().map(Run::face).distinct().toList()) {
                    if (family != null && !face.getFamily().equalsIgnoreCase(family)) {
                        warnings.accept(new WarningInfo(WarningType.FONT_SUBSTITUTION, "Font '" + family
                                + "' has not been found. Using '" + face.getFamily() + "' font instead."));
                    }
                    if (!fonts.containsKey(face)) {
                        fonts.put(face, face.load(document));
                    }
                }
                shapeRuns.put(shape, runs);
            }
            for (PDPage pdfPage : document.getPages()) {
                try (PDPageContentStream content = new PDPageContentStream(document, pdfPage, AppendMode.PREPEND, true, true)) {
                    for (Shape shape : shapes) {
                        List<Run> runs = shapeRuns.get(shape);
                        if (runs != null) {
                            draw(content, fonts, runs, shape, pdfPage.getMediaBox(), page);
                        }
                    }
                }
            }
            document.save(out);
            return out.toByteArray();
        }
    }

    /** A part of a shape's text and the face that has its characters. */
    private record Run(FontFolders.Face face, String text) {
    }

    /**
     * The text in one run where one face has all its characters (that of the family first); else cut
     * where the face must change, each part in the first face that has its characters (that of the family
     * first). Null where a character is in no face.
     */
    private static List<Run> runs(List<FontFolders.Face> faces, String family, String text) {
        FontFolders.Face whole = FontFolders.forText(faces, family, text);
        if (whole != null) {
            return List.of(new Run(whole, text));
        }
        List<Run> runs = new ArrayList<>();
        FontFolders.Face face = null;
        int start = 0;
        for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
            String character = new String(Character.toChars(text.codePointAt(i)));
            if (face == null || !face.covers(character)) {
                FontFolders.Face next = FontFolders.forText(faces, family, character);
                if (next == null) {
                    return null;
                }
                if (face != null) {
                    runs.add(new Run(face, text.substring(start, i)));
                    start = i;
                }
                face = next;
            }
        }
        runs.add(new Run(face, text.substring(start)));
        return runs;
    }

    private static void draw(PDPageContentStream content, Map<FontFolders.Face, PDFont> fonts, List<Run> runs,
                             Shape shape, PDRectangle box, double[] page) throws IOException {
        double width = shape.width();
        double height = shape.height();
        double pageWidth = box.getWidth();
        double pageHeight = box.getHeight();
        double left = shape.onPageHorizontally() ? 0 : page[5];
        double across = shape.onPageHorizontally() ? pageWidth : pageWidth - page[5] - page[3];
        double top = shape.onPageVertically() ? 0 : page[6];
        double down = shape.onPageVertically() ? pageHeight : pageHeight - page[2] - page[4];
        double centreX = shape.centredHorizontally() ? left + across / 2 : left + shape.left() + width / 2;
        double centreY = shape.centredVertically() ? top + down / 2 : top + shape.top() + height / 2;
        double textWidth = 0;
        for (Run run : runs) {
            textWidth += fonts.get(run.face()).getStringWidth(run.text()) / 1000;
        }
        if (textWidth <= 0 || width <= 0 || height <= 0) {
            return;
        }
        Matrix matrix = Matrix.getTranslateInstance((float) (box.getLowerLeftX() + centreX),
                (float) (box.getLowerLeftY() + pageHeight - centreY));
        matrix.concatenate(Matrix.getRotateInstance(Math.toRadians(-shape.rotation()), 0, 0));
        matrix.concatenate(Matrix.getTranslateInstance((float) (-width / 2), (float) (-MIDDLE * height)));
        matrix.concatenate(Matrix.getScaleInstance((float) (width / textWidth), (float) height));
        Color colour = shape.getFill().getColor();
        content.beginText();
        content.setNonStrokingColor(colour != null ? colour : Color.LIGHT_GRAY);
        content.setTextMatrix(matrix);
        for (Run run : runs) {
            content.setFont(fonts.get(run.face()), 1);
            content.showText(run.text());
        }
        content.endText();
    }
}
