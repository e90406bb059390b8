/*
 * Maps one row of ejc_incontract_review, the header of a contract review, linked to its contract
 * by incontract_id and to an organisation by org_id. Its items sit in a list excluded from SQL and
 * tagged @SubEntity with the incontractReviewContentService bean name.
 */
package com.lorlalio.foundation.incontract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.List;

/**
 * 合同评审：主键即所评审合同的 id
 */
@TableName(value = "ejc_incontract_review")
public class IncontractReviewEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 合同id */
    @TableField(value = "incontract_id")
    private Long incontractId;

    /** 组织id */
    @TableField(value = "org_id")
    private Long orgId;

    /** 评审内容，不是本表的列 */
    @TableField(exist = false)
    @SubEntity(serviceName = "incontractReviewContentService")
    private List<IncontractReviewContentEntity> incontractReviewContentList;

    public Long getIncontractId() {
        return incontractId;
    }

    public void setIncontractId(Long incontractId) {
        this.incontractId = incontractId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    /**
     * Null after a plain MyBatis-Plus select. The setter keeps the caller's list object rather
     * than a copy.
     */
    public List<IncontractReviewContentEntity> getIncontractReviewContentList() {
        return incontractReviewContentList;
    }

    public void setIncontractReviewContentList(List<IncontractReviewContentEntity> incontractReviewContentList) {
        this.incontractReviewContentList = incontractReviewContentList;
    }
}
