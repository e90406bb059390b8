/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.words;

/** A node that holds other nodes. */
public abstract class CompositeNode extends Node {

    private final NodeCollection<Node> childNodes = new NodeCollection<>();

    protected CompositeNode(DocumentBase document) {
        super(document);
    }

    public Node appendChild(Node child) {
        childNodes.add(child);
        return child;
    }

    public NodeCollection<Node> getChildNodes() {
        return childNodes;
    }

    @Override
    public String getText() {
        StringBuilder text = new StringBuilder();
        for (Node child : childNodes) {
            text.append(child.getText());
        }
        return text.toString();
    }
}
