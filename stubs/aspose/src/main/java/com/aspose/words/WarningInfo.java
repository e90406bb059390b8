/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls. Word files cannot be
 * read here: a Document cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.words;

/** One warning: its type and description. */
public class WarningInfo {

    private final int warningType;
    private final String description;

    public WarningInfo(int warningType, String description) {
        this.warningType = warningType;
        this.description = description;
    }

    public int getWarningType() {
        return warningType;
    }

    public String getDescription() {
        return description;
    }
}
