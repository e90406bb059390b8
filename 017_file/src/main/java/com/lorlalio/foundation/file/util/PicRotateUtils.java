/*
 * Rotates an image about its centre onto a canvas sized to hold the whole turned picture.
 */
package com.lorlalio.foundation.file.util;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * 图片旋转。
 */
public final class PicRotateUtils {

    private PicRotateUtils() {
    }

    /** 顺时针旋转 angel 度后的图片，画布放大到能放下整张旋转后的图 */
    public static BufferedImage Rotate(BufferedImage src, int angel) {
        double radians = Math.toRadians(angel);
        double sin = Math.abs(Math.sin(radians));
        double cos = Math.abs(Math.cos(radians));
        int width = src.getWidth();
        int height = src.getHeight();
        // Bounding box of the rotated rectangle: 400×200 at 90° gives 200×400, and at 45° gives
        // about 424×424.
        int newWidth = (int) Math.round(width * cos + height * sin);
        int newHeight = (int) Math.round(height * cos + width * sin);
        // ARGB leaves the corners not covered by the rotated picture transparent.
        BufferedImage des = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = des.createGraphics();
        // Shifts the origin so the original's centre lands on the new canvas's centre before
        // rotating about that point.
        g.translate((newWidth - width) / 2.0, (newHeight - height) / 2.0);
        g.rotate(radians, width / 2.0, height / 2.0);
        g.drawImage(src, 0, 0, null);
        g.dispose();
        return des;
    }
}
