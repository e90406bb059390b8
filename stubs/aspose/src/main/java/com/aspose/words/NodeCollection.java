/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls. Word files cannot be
 * read here: a Document cannot be opened, so the other members are never reached with real content.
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
