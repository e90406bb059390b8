/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls. Word files cannot be
 * read here: a Document cannot be opened, so the other members are never reached with real content.
 */
package com.aspose.words;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** A Word document; opening one fails, as there is no Word reader here. */
public class Document extends DocumentBase {

    private final List<Section> sections = new ArrayList<>();

    public Document(InputStream in) {
        throw new UnsupportedOperationException("Aspose.Words is not available: Word files cannot be read");
    }

    public void acceptAllRevisions() {
    }

    public void setFontSettings(FontSettings fontSettings) {
    }

    public void setWarningCallback(IWarningCallback callback) {
    }

    public Iterable<Section> getSections() {
        return sections;
    }

    public void save(OutputStream out, int saveFormat) {
        throw new UnsupportedOperationException("Aspose.Words is not available: Word files cannot be written");
    }
}
