/*
 * The Aspose stand-in's own workings (not part of Aspose's API): fonts, HTML to PDF.
 */
package com.aspose.standin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.fontbox.ttf.CmapLookup;
import org.apache.fontbox.ttf.OS2WindowsMetricsTable;
import org.apache.fontbox.ttf.TTFParser;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.PDType0Font;

/**
 * The TrueType fonts (.ttf) a document may use: those of the folder its font settings name, then
 * those of the system's font folders, which stand in for a font the folder lacks. Each face is read
 * once: its family, weight, slant and the characters it has.
 */
public final class FontFolders {

    /** The system's font folders, searched with their subfolders. */
    private static final String[] SYSTEM_FOLDERS = {"/usr/share/fonts", "/usr/local/share/fonts"};

    private static final Map<String, List<Face>> FOLDERS = new ConcurrentHashMap<>();

    private FontFolders() {
    }

    /** One font file. */
    public static final class Face {

        private final File file;
        private final String family;
        private final int weight;
        private final boolean italic;
        private final BitSet chars;

        Face(File file, String family, int weight, boolean italic, BitSet chars) {
            this.file = file;
            this.family = family;
            this.weight = weight;
            this.italic = italic;
            this.chars = chars;
        }

        public File getFile() {
            return file;
        }

        public String getFamily() {
            return family;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }

        /** Whether the face has a glyph for every character of the text (white space aside). */
        public boolean covers(String text) {
            return text.codePoints().allMatch(c -> Character.isWhitespace(c) || chars.get(c));
        }

        /** Whether the face has Chinese characters, so that it can stand in for a missing CJK font. */
        public boolean isCjk() {
            return covers("中文字体");
        }

        /** The face embedded in the document (as the subset that is used). */
        public PDType0Font load(PDDocument document) throws IOException {
            return PDType0Font.load(document, file);
        }
    }

    /** The faces of the folder (with its subfolders if recursive), then those of the system's font folders. */
    public static List<Face> faces(String folder, boolean recursive) {
        List<Face> faces = new ArrayList<>();
        if (folder != null) {
            faces.addAll(FOLDERS.computeIfAbsent(folder + "|" + recursive, key -> read(new File(folder), recursive)));
        }
        for (String system : SYSTEM_FOLDERS) {
            for (Face face : FOLDERS.computeIfAbsent(system + "|true", key -> read(new File(system), true))) {
                if (faces.stream().noneMatch(f -> f.getFile().equals(face.getFile()))) {
                    faces.add(face);
                }
            }
        }
        return faces;
    }

    /**
     * The face of the family that has all characters of the text; failing that, the first face that has
     * them; null if none has.
     */
    public static Face forText(List<Face> faces, String family, String text) {
        Face named = faces.stream().filter(f -> f.getFamily().equalsIgnoreCase(family) && f.covers(text))
                .findFirst().orElse(null);
        return named != null ? named : faces.stream().filter(f -> f.covers(text)).findFirst().orElse(null);
    }

    private static List<Face> read(File folder, boolean recursive) {
        List<Face> faces = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files == null) {
            return faces;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                if (recursive) {
                    faces.addAll(read(file, true));
                }
            } else if (file.getName().toLowerCase().endsWith(".ttf")) {
                Face face = readFace(file);
                if (face != null) {
                    faces.add(face);
                }
            }
        }
        return faces;
    }

    private static Face readFace(File file) {
        try (TrueTypeFont font = new TTFParser(false, true).parse(file)) {
            if (font.getNaming() == null || font.getNaming().getFontFamily() == null) {
                return null;
            }
            CmapLookup cmap = font.getUnicodeCmapLookup(false);
            if (cmap == null) {
                return null;
            }
            BitSet chars = new BitSet(0x10000);
            for (int c = 0x20; c < 0x10000; c++) {
                if (cmap.getGlyphId(c) > 0) {
                    chars.set(c);
                }
            }
            OS2WindowsMetricsTable os2 = font.getOS2Windows();
            int weight = os2 != null ? os2.getWeightClass() : 400;
            boolean italic = (font.getHeader().getMacStyle() & 2) != 0;
            return new Face(file, font.getNaming().getFontFamily(), weight, italic, chars);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
