package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 供应商（共享中心）
 */
@TableName(value = "ejc_share_supplier")
public class SupplierEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 供应商名称 */
    @TableField(value = "name")
    private String name;

    /** 组织id */
    @TableField(value = "org_id")
    private Long orgId;

    /** 组织名称 */
    @TableField(value = "org_name")
    private String orgName;

    /** 内部组织id */
    @TableField(value = "inside_org_id")
    private Long insideOrgId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getInsideOrgId() {
        return insideOrgId;
    }

    public void setInsideOrgId(Long insideOrgId) {
        this.insideOrgId = insideOrgId;
    }
}
