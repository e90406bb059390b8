/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls. Word files cannot be
 * read here: a Document cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.words;

import java.awt.Color;

/** A drawing shape, such as a text watermark; only its text and fill are kept, not its layout. */
public class Shape extends CompositeNode {

    private final TextPath textPath = new TextPath();
    private final Fill fill = new Fill();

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
    }

    public void setHeight(double height) {
    }

    public void setRotation(double rotation) {
    }

    public void setLeft(double left) {
    }

    public void setTop(double top) {
    }

    public void setDistanceLeft(double distanceLeft) {
    }

    public void setFilled(boolean filled) {
    }

    public void setStrokeColor(Color strokeColor) {
    }

    public void setRelativeHorizontalPosition(int relativeHorizontalPosition) {
    }

    public void setRelativeVerticalPosition(int relativeVerticalPosition) {
    }

    public void setWrapType(int wrapType) {
    }

    public void setVerticalAlignment(int verticalAlignment) {
    }

    public void setHorizontalAlignment(int horizontalAlignment) {
    }
}
