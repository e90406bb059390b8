/*
 * Lets tree-building code link nodes through their own and parent ids and walk their child lists.
 */
package com.lorlalio.foundation.supplier.vo.util;

import java.util.List;

public interface ITreeNodeB {

    /**
     * 获取当前节点id
     *
     * @return
     */
    Long getNodeID();

    /**
     * 获取父节点id
     *
     * @return
     */
    Long getParentID();

    /**
     * 获取子节点列表
     *
     * @return
     */
    List<ITreeNodeB> getChildren();

}
