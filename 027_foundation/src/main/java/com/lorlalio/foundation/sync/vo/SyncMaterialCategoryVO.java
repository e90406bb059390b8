/*
 * Wraps one MaterialCategoryVO for the material category sync list, together with the category's
 * parent id from the sending side as a String.
 */
package com.lorlalio.foundation.sync.vo;

import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.framework.skeleton.template.BaseVO;

public class SyncMaterialCategoryVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private MaterialCategoryVO value;
    /**
     * Held beside the wrapped category rather than inside it, and nothing here checks it for null.
     */
    private String sourceCategoryParentId;

    public MaterialCategoryVO getValue() {
        return value;
    }

    public void setValue(MaterialCategoryVO value) {
        this.value = value;
    }

    public String getSourceCategoryParentId() {
        return sourceCategoryParentId;
    }

    public void setSourceCategoryParentId(String sourceCategoryParentId) {
        this.sourceCategoryParentId = sourceCategoryParentId;
    }
}
