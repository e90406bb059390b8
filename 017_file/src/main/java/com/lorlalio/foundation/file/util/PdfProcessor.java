/*
 * Renders each page of a PDF held in memory to an image and returns the encoded images in page
 * order.
 */
package com.lorlalio.foundation.file.util;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.springframework.stereotype.Component;

/**
 * PDF转图片。
 */
@Component
public class PdfProcessor {

    /**
     * PDF的每一页按 dpi 转成一张图片：imgType 为 PNG、BMP 时为该格式，其他为 JPG。
     */
    public List<byte[]> convertPdfToImages(byte[] pdf, String imgType, int dpi) throws IOException {
        // The match is case-sensitive, so "png" in lower case gives jpg.
        String format = "PNG".equals(imgType) ? "png" : "BMP".equals(imgType) ? "bmp" : "jpg";
        List<byte[]> images = new ArrayList<>();
        try (PDDocument document = PDDocument.load(pdf)) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                // Page indexes start at 0; at 144 dpi an A4 page of 595×842 points becomes about
                // 1190×1684 pixels.
                BufferedImage image = renderer.renderImageWithDPI(i, dpi, ImageType.RGB);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, format, out);
                // Every page's encoded bytes stay in memory until the method returns.
                images.add(out.toByteArray());
            }
        }
        return images;
    }
}
