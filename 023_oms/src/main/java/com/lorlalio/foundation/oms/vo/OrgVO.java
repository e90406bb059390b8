/*
 * Value object for one organisation node in a tree linked through parentId, where innerCode lets a
 * prefix match select a whole subtree.
 */
package com.lorlalio.foundation.oms.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 组织
 */
public class OrgVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 组织类型：企业（租户的根组织） */
    public static final String ORG_TYPE_COMPANY = "1";

    /** 组织名称 */
    private String name;

    /** 内部编码：上级的内部编码加本级的一段，按前缀可取下级 */
    private String innerCode;

    /** 组织类型：4 部门 */
    private String orgType;

    /** 上级组织 */
    private Long parentId;

    /** 排序号 */
    private Integer sequence;

    /** 是否有下级组织 */
    private Boolean isParent;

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

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    /**
     * Boxed and null until set, so check for null before treating the value as false.
     */
    public Boolean getIsParent() {
        return isParent;
    }

    public void setIsParent(Boolean isParent) {
        this.isParent = isParent;
    }
}
