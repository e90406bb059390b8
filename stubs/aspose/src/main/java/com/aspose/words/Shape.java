/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.words;

import java.awt.Color;

/**
 * A drawing shape; only text shapes (WordArt, such as a text watermark) are drawn: the text stretched
 * over the shape's box, turned by its rotation, filled with its fill colour.
 */
public class Shape extends CompositeNode {

    private final TextPath textPath = new TextPath();
    private final Fill fill = new Fill();
    private double width;
    private double height;
    private double rotation;
    private double left;
    private double top;
    private int relativeHorizontalPosition;
    private int relativeVerticalPosition;
    private int verticalAlignment;
    private int horizontalAlignment;

    public Shape(DocumentBase document, int shapeType) {
        super(document);
    }

    public TextPath getTextPath() {
        return textPath;
    }

    public Fill getFill() {
        return fill;
    }

    @Override
    public String getText() {
        return textPath.getText() == null ? "" : textPath.getText();
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    /** Degrees, clockwise. */
    public void setRotation(double rotation) {
        this.rotation = rotation;
    }

    public void setLeft(double left) {
        this.left = left;
    }

    public void setTop(double top) {
        this.top = top;
    }

    public void setDistanceLeft(double distanceLeft) {
    }

    public void setFilled(boolean filled) {
    }

    public void setStrokeColor(Color strokeColor) {
    }

    public void setRelativeHorizontalPosition(int relativeHorizontalPosition) {
        this.relativeHorizontalPosition = relativeHorizontalPosition;
    }

    public void setRelativeVerticalPosition(int relativeVerticalPosition) {
        this.relativeVerticalPosition = relativeVerticalPosition;
    }

    public void setWrapType(int wrapType) {
    }

    public void setVerticalAlignment(int verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public void setHorizontalAlignment(int horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    double width() {
        return width;
    }

    double height() {
        return height;
    }

    double rotation() {
        return rotation;
    }

    double left() {
        return left;
    }

    double top() {
        return top;
    }

    boolean onPageHorizontally() {
        return relativeHorizontalPosition == RelativeHorizontalPosition.PAGE;
    }

    boolean onPageVertically() {
        return relativeVerticalPosition == RelativeVerticalPosition.PAGE;
    }

    boolean centredHorizontally() {
        return horizontalAlignment == HorizontalAlignment.CENTER;
    }

    boolean centredVertically() {
        return verticalAlignment == VerticalAlignment.CENTER;
    }
}
