/*
 * Defines a tree node that exposes its own id, its parent's id and its child nodes.
 */
package com.lorlalio.foundation.supplier.util;

import java.util.List;

public interface ITreeNodeB {
	public Long getNodeID();
	public Long getParentID();
	public List<ITreeNodeB> getChildren();
}
