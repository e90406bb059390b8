/*
 * Wraps one MaterialVO for the list sent by syncMaterialList. It also carries the organisation id
 * and category id from the sending side as Strings.
 */
package com.lorlalio.foundation.sync.vo;

import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.skeleton.template.BaseVO;

public class SyncMaterialVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private MaterialVO value;
    /**
     * These source-side ids are kept beside the wrapped value rather than inside it.
     */
    private String sourceOrgId;
    private String sourceCategoryId;


    public MaterialVO getValue() {
        return value;
    }

    public void setValue(MaterialVO value) {
        this.value = value;
    }

    public String getSourceOrgId() {
        return sourceOrgId;
    }

    public void setSourceOrgId(String sourceOrgId) {
        this.sourceOrgId = sourceOrgId;
    }

    public String getSourceCategoryId() {
        return sourceCategoryId;
    }

    public void setSourceCategoryId(String sourceCategoryId) {
        this.sourceCategoryId = sourceCategoryId;
    }
}
