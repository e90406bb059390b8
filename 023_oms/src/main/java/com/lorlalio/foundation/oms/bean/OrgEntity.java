/*
 * Maps one row of ejc_oms_org: an organisation's name, inner code, type, parent and order. On
 * approval, approvalPassed creates a root with inner code 0001, OrgVO.ORG_TYPE_COMPANY, sequence 1
 * and no parent set, so that root row has a null parentId.
 */
package com.lorlalio.foundation.oms.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 组织
 */
@TableName(value = "ejc_oms_org")
public class OrgEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 组织名称 */
    @TableField(value = "name")
    private String name;

    /** 内部编码：上级的内部编码加本级的一段，按前缀可取下级 */
    @TableField(value = "inner_code")
    private String innerCode;

    /** 组织类型：4 部门 */
    @TableField(value = "org_type")
    private String orgType;

    /** 上级组织 */
    @TableField(value = "parent_id")
    private Long parentId;

    /** 排序号 */
    @TableField(value = "sequence")
    private Integer sequence;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * With a root of 0001, every descendant's code begins with 0001, so a prefix match on that
     * value selects the whole tree under that root.
     */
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
}
