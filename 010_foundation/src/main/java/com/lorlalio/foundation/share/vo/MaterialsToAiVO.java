package com.lorlalio.foundation.share.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Asks for the next batch of a tenant's materials to put into the AI knowledge base, and marks
 * those of the last batch as taken.
 */
public class MaterialsToAiVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long tenantId;  //租户
    private Integer size;  //每批条数
    private List<Long> idsForUpdate;  //已同步的物资id

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public List<Long> getIdsForUpdate() {
        return idsForUpdate;
    }

    public void setIdsForUpdate(List<Long> idsForUpdate) {
        this.idsForUpdate = idsForUpdate;
    }
}
