/*
 * Declares a tree node that reports its own Long ID, its parent's Long ID and a list of children
 * of the same interface type.
 */
package com.lorlalio.foundation.share.utils;

import java.util.List;

public interface ITreeNodeB {

    Long getNodeID();

    Long getParentID();

    List<ITreeNodeB> getChildren();
}
