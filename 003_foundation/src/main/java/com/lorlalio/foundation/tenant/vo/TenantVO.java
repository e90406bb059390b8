/*
 * Adds the tenant's name, held through a plain getter and setter, to the shared columns of BaseVO.
 */
package com.lorlalio.foundation.tenant.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Tenant record returned by ITenantApi.
 */
public class TenantVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    // 租户名称
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
