package com.lorlalio.foundation.orgcenter.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Org record passed by the ejc-idm-web org clients; the id and shared columns come from BaseVO.
 */
public class OrgVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    // 组织名称
    private String name;
    // 内码，由上级组织的id逐级拼成
    private String innerCode;
    // 组织类型
    private Integer orgType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public Integer getOrgType() {
        return orgType;
    }

    public void setOrgType(Integer orgType) {
        this.orgType = orgType;
    }
}
