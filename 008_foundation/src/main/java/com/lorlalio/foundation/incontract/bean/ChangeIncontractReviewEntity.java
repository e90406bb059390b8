/*
 * Maps one row of ejc_change_incontract_review, the header of a change-order review, linked to its
 * change order through change_incontract_id. The content list is excluded from SQL and tagged
 * @SubEntity with the changeIncontractReviewContentService bean name.
 */
package com.lorlalio.foundation.incontract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.List;

/**
 * 变更评审：主键即所评审变更单的 id
 */
@TableName(value = "ejc_change_incontract_review")
public class ChangeIncontractReviewEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 变更单id */
    @TableField(value = "change_incontract_id")
    private Long changeIncontractId;

    /** 评审内容，不是本表的列 */
    @TableField(exist = false)
    @SubEntity(serviceName = "changeIncontractReviewContentService")
    private List<ChangeIncontractReviewContentEntity> changeIncontractReviewContentList;

    public Long getChangeIncontractId() {
        return changeIncontractId;
    }

    public void setChangeIncontractId(Long changeIncontractId) {
        this.changeIncontractId = changeIncontractId;
    }

    /**
     * Null after a plain MyBatis-Plus select, since the field is not a column. The setter keeps
     * the caller's list object, so later edits to that list show here.
     */
    public List<ChangeIncontractReviewContentEntity> getChangeIncontractReviewContentList() {
        return changeIncontractReviewContentList;
    }

    public void setChangeIncontractReviewContentList(List<ChangeIncontractReviewContentEntity> changeIncontractReviewContentList) {
        this.changeIncontractReviewContentList = changeIncontractReviewContentList;
    }
}
