/*
 * Stand-in for Aspose.Cells (not served), with the members this codebase calls. Excel files cannot
 * be read here: a Workbook cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.cells;

/** A cell style. */
public class Style {

    private boolean textWrapped;

    public boolean isTextWrapped() {
        return textWrapped;
    }

    public void setTextWrapped(boolean textWrapped) {
        this.textWrapped = textWrapped;
    }
}
