/*
 * Converts an uploaded file to PDF based on its extension. converterFile checks the target,
 * lowercases the source extension and picks a path: PDFs are copied unchanged, each image goes
 * through PDFBox onto a page of its own size, and each slide is drawn by POI onto a bitmap that
 * becomes one page. Every failure is logged and reported as false instead of thrown, so callers
 * must test the result.
 */
package com.lorlalio.foundation.file.util;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.sl.usermodel.SlideShowFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Office文件格式转换（转PDF），用 Apache POI 与 PDFBox 完成：PDF原样输出；图片（jpg、jpeg、png、bmp、gif）
 * 每张一页，页面与图片同大；演示文稿（ppt、pptx）每张幻灯片画成一页。Word、Excel 由调用方另行转换。
 */
@Component
public class OfficeToPdf {

    private static final Logger logger = LoggerFactory.getLogger(OfficeToPdf.class);

    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "bmp", "gif");

    /** 幻灯片画成图片时的放大倍数（72dpi 的两倍） */
    private static final int SLIDE_SCALE = 2;

    /**
     * 把扩展名为 srcExt 的文件转成 targetExt 格式写到 out；只转PDF，格式不支持或转换失败时为 false。
     */
    public boolean converterFile(InputStream in, String srcExt, OutputStream out, String targetExt) {
        // A null extension becomes empty and falls through to the unsupported case.
        String ext = srcExt == null ? "" : srcExt.toLowerCase();
        try {
            // Checked first, so any non-PDF target fails before the input is read.
            if (!"pdf".equalsIgnoreCase(targetExt)) {
                logger.error("文件{}转{}失败：只能转为pdf", srcExt, targetExt);
                return false;
            }
            if ("pdf".equals(ext)) {
                // Copies the stream unchanged; neither stream is closed here.
                in.transferTo(out);
                return true;
            }
            if (IMAGES.contains(ext)) {
                // The image is read fully into memory because PDFBox builds the picture from a
                // byte array.
                imageToPdf(in.readAllBytes(), out);
                return true;
            }
            if ("ppt".equals(ext) || "pptx".equals(ext)) {
                slidesToPdf(in, out);
                return true;
            }
            logger.error("文件{}转{}失败：不支持的文件格式", srcExt, targetExt);
            return false;
        } catch (Exception e) {
            logger.error("文件{}转{}失败", srcExt, targetExt, e);
            return false;
        }
    }

    private void imageToPdf(byte[] image, OutputStream out) throws Exception {
        try (PDDocument document = new PDDocument()) {
            // PDFBox works out the image format from the bytes; "image" is just the name given to
            // it.
            PDImageXObject picture = PDImageXObject.createFromByteArray(document, image, "image");
            // The page is three quarters of the pixel size, so an 800×600 picture gets a 600×450
            // page.
            PDPage page = new PDPage(new PDRectangle(picture.getWidth() * 0.75f, picture.getHeight() * 0.75f));
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.drawImage(picture, 0, 0, page.getMediaBox().getWidth(), page.getMediaBox().getHeight());
            }
            document.save(out);
        }
    }

    private void slidesToPdf(InputStream in, OutputStream out) throws Exception {
        // Both resources close when the method ends, the document first, after save has written
        // the output.
        try (SlideShow<?, ?> slides = SlideShowFactory.create(in); PDDocument document = new PDDocument()) {
            Dimension size = slides.getPageSize();
            for (Slide<?, ?> slide : slides.getSlides()) {
                // The bitmap is SLIDE_SCALE times the slide size, so a 720×540 slide gives
                // 1440×1080 pixels.
                BufferedImage image = new BufferedImage(size.width * SLIDE_SCALE, size.height * SLIDE_SCALE,
                        BufferedImage.TYPE_INT_RGB);
                Graphics2D graphics = image.createGraphics();
                graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                // A new RGB bitmap starts black, so this white fill gives slides without their own
                // background a white page.
                graphics.setPaint(java.awt.Color.WHITE);
                graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
                // Scaling after the fill lets the slide draw in its own coordinates while covering
                // the enlarged bitmap.
                graphics.scale(SLIDE_SCALE, SLIDE_SCALE);
                slide.draw(graphics);
                graphics.dispose();
                // The page keeps the unscaled slide size, so the 1440×1080 bitmap is fitted into
                // 720×540, doubling the pixel density.
                PDPage page = new PDPage(new PDRectangle(size.width, size.height));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    // LosslessFactory stores the bitmap without lossy compression.
                    content.drawImage(LosslessFactory.createFromImage(document, image), 0, 0, size.width, size.height);
                }
            }
            document.save(out);
        }
    }
}
