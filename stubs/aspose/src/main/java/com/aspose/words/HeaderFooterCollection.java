/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.words;

import java.util.ArrayList;
import java.util.List;

/** The headers and footers of a section. */
public class HeaderFooterCollection {

    private final List<HeaderFooter> items = new ArrayList<>();

    public HeaderFooter getByHeaderFooterType(int headerFooterType) {
        return items.stream().filter(h -> h.getHeaderFooterType() == headerFooterType).findFirst().orElse(null);
    }

    public void add(Node node) {
        items.add((HeaderFooter) node);
    }
}
