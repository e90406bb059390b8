/*
 * Wraps a single MaterialRelationVO as the element type of the list posted by
 * syncMaterialRelationList. It adds no fields beyond BaseVO.
 */
package com.lorlalio.foundation.sync.vo;

import com.lorlalio.foundation.share.vo.MaterialRelationVO;
import com.lorlalio.framework.skeleton.template.BaseVO;

public class SyncMaterialRelationVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private MaterialRelationVO value;

    public MaterialRelationVO getValue() {
        return value;
    }

    public void setValue(MaterialRelationVO value) {
        this.value = value;
    }
}
