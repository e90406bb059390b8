/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.words;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The child nodes of a node. */
public class NodeCollection<T extends Node> implements Iterable<T> {

    private final List<T> nodes = new ArrayList<>();

    void add(T node) {
        nodes.add(node);
    }

    public T get(int index) {
        return nodes.get(index);
    }

    @Override
    public Iterator<T> iterator() {
        return nodes.iterator();
    }
}
