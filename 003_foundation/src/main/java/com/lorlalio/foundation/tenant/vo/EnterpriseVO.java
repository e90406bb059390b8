package com.lorlalio.foundation.tenant.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Enterprise record of the enterprise clients; EnterpriseAndTenantVO adds the tenant details.
 * Besides the shared columns of BaseVO it carries the name, which supplier collaboration gives the
 * enterprise and its tenant (a supplier or subcontract leader mapped onto it brings its own name).
 */
public class EnterpriseVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 企业名称 */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
