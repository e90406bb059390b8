/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.words;

import com.aspose.standin.FontFolders;

import java.util.List;

/**
 * Where fonts are looked up: the folder set here first (with its subfolders if recursive), then the
 * system's font folders, which stand in for a font the folder lacks.
 */
public class FontSettings {

    private static final FontSettings DEFAULT = new FontSettings();

    private String fontsFolder;
    private boolean recursive;

    public static FontSettings getDefaultInstance() {
        return DEFAULT;
    }

    public void setFontsFolder(String fontsFolder, boolean recursive) {
        this.fontsFolder = fontsFolder;
        this.recursive = recursive;
    }

    List<FontFolders.Face> faces() {
        return FontFolders.faces(fontsFolder, recursive);
    }
}
