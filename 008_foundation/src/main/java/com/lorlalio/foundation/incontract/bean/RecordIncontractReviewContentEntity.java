/*
 * Maps one row of the ejc_record_incontract_review_content table, a review content item inside a
 * contract record's review. Rows nest under one another through parentId and hang from their
 * review through reviewId. That id can be filled either by setReviewId or, when the framework
 * saves the item together with its parent record, by setPid. All other columns are free text held
 * as String, including the risk level and whether the risk is controllable.
 */
package com.lorlalio.foundation.incontract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 合同备案的评审内容
 */
@TableName(value = "ejc_record_incontract_review_content")
public class RecordIncontractReviewContentEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 所属评审id */
    @TableField(value = "review_id")
    private Long reviewId;

    /** 上级评审内容id */
    @TableField(value = "parent_id")
    private Long parentId;

    /** 序号 */
    @TableField(value = "num")
    private String num;

    /** 部门 */
    @TableField(value = "dept")
    private String dept;

    /** 评审内容 */
    @TableField(value = "review_content")
    private String reviewContent;

    /** 评判 */
    @TableField(value = "judge")
    private String judge;

    /** 合同约定 */
    @TableField(value = "contractual_stipulation")
    private String contractualStipulation;

    /** 风险是否可控 */
    @TableField(value = "controllable_risk")
    private String controllableRisk;

    /** 风险等级 */
    @TableField(value = "risk_level")
    private String riskLevel;

    /** 风险应对措施 */
    @TableField(value = "risk_measure")
    private String riskMeasure;

    /**
     * RecordIncontractServiceImpl.selectById loads content rows whose review_id equals the
     * record's own id, so this value must hold that id for the row to appear in the record's
     * details.
     */
    public Long getReviewId() {
        return reviewId;
    }

    public void setReviewId(Long reviewId) {
        this.reviewId = reviewId;
    }

    /**
     * Nesting lives only in this id, since the entity holds no child list; building a tree from
     * the rows is left to the caller.
     */
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * The sequence number is text, so values such as "1.2" fit, and string ordering puts "10"
     * before "2".
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    public String getJudge() {
        return judge;
    }

    public void setJudge(String judge) {
        this.judge = judge;
    }

    public String getContractualStipulation() {
        return contractualStipulation;
    }

    public void setContractualStipulation(String contractualStipulation) {
        this.contractualStipulation = contractualStipulation;
    }

    public String getControllableRisk() {
        return controllableRisk;
    }

    public void setControllableRisk(String controllableRisk) {
        this.controllableRisk = controllableRisk;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getRiskMeasure() {
        return riskMeasure;
    }

    public void setRiskMeasure(String riskMeasure) {
        this.riskMeasure = riskMeasure;
    }

    /**
     * 随主表保存时，框架按 pid 写入主表的 id：评审内容的主表即所属评审（review_id）
     */
    public void setPid(Long pid) {
        // Writes the same field as setReviewId, so whichever of the two runs last decides the
        // stored value.
        this.reviewId = pid;
    }
}
