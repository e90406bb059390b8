/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.words;

import com.aspose.standin.FontFolders;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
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
     * characters stands in for a missing family, with a warning); page holds the margins (top, right,
     * bottom, left, header distance) at indexes 2 to 6, in points.
     */
    static byte[] draw(byte[] pdf, List<Shape> shapes, List<FontFolders.Face> faces, double[] page,
                       Consumer<WarningInfo> warnings) throws IOException {
        if (shapes.isEmpty()) {
            return pdf;
        }
        try (PDDocument document = PDDocument.load(pdf); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Map<FontFolders.Face, PDFont> fonts = new HashMap<>();
            Map<Shape, FontFolders.Face> shapeFaces = new HashMap<>();
            for (Shape shape : shapes) {
                String text = shape.getText();
                String family = shape.getTextPath().getFontFamily();
                FontFolders.Face face = FontFolders.forText(faces, family == null ? "" : family, text);
                if (face == null) {
                    warnings.accept(new WarningInfo(WarningType.FONT_SUBSTITUTION,
                            "No font has the characters of '" + text + "'; the shape is not drawn."));
                } else {
                    if (family != null && !face.getFamily().equalsIgnoreCase(family)) {
                        warnings.accept(new WarningInfo(WarningType.FONT_SUBSTITUTION, "Font '" + family
                                + "' has not been found. Using '" + face.getFamily() + "' font instead."));
                    }
                    shapeFaces.put(shape, face);
                }
            }
            for (PDPage pdfPage : document.getPages()) {
                try (PDPageContentStream content = new PDPageContentStream(document, pdfPage, AppendMode.PREPEND, true, true)) {
                    for (Shape shape : shapes) {
                        FontFolders.Face face = shapeFaces.get(shape);
                        if (face != null && !shape.getText().isEmpty()) {
                            PDFont font = fonts.get(face);
                            if (font == null) {
                                font = face.load(document);
                                fonts.put(face, font);
                            }
                            draw(content, font, shape, pdfPage.getMediaBox(), page);
                        }
                    }
                }
            }
            document.save(out);
            return out.toByteArray();
        }
    }

    private static void draw(PDPageContentStream content, PDFont font, Shape shape, PDRectangle box, double[] page)
            throws IOException {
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
        double textWidth = font.getStringWidth(shape.getText()) / 1000;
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
        content.setFont(font, 1);
        content.setNonStrokingColor(colour != null ? colour : Color.LIGHT_GRAY);
        content.setTextMatrix(matrix);
        content.showText(shape.getText());
        content.endText();
    }
}
