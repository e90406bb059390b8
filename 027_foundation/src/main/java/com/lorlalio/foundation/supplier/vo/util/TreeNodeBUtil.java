/*
 * Links flat nodes into a forest in two passes. The first pass indexes ids, and the first node
 * wins when an id is repeated, so a parent listed after its child is still found. The second pass
 * appends each node to its parent's getChildren() list or, when there is no parent, to the roots.
 */
package com.lorlalio.foundation.supplier.vo.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds trees of {@link ITreeNodeB} nodes linked by their parent ids.
 */
public final class TreeNodeBUtil {

    private TreeNodeBUtil() {
    }

    /**
     * 组装树：父节点在列表中的节点挂到父节点的下级，其余节点为根节点；按列表顺序返回根节点
     */
    public static <T extends ITreeNodeB> List<T> buildTree(List<T> nodes) {
        Map<Long, T> byId = new LinkedHashMap<>();
        for (T node : nodes) {
            byId.putIfAbsent(node.getNodeID(), node);
        }
        List<T> roots = new ArrayList<>();
        for (T node : nodes) {
            T parent = node.getParentID() == null ? null : byId.get(node.getParentID());
            // Nodes in a parent cycle, such as A under B and B under A, never reach a root.
            if (parent != null && parent != node) {
                parent.getChildren().add(node);
            } else {
                roots.add(node);
            }
        }
        return roots;
    }
}
