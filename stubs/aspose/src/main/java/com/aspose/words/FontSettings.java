/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls. Word files cannot be
 * read here: a Document cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.words;

/** Where fonts are looked up. */
public class FontSettings {

    private static final FontSettings DEFAULT = new FontSettings();

    public static FontSettings getDefaultInstance() {
        return DEFAULT;
    }

    public void setFontsFolder(String fontsFolder, boolean recursive) {
    }
}
