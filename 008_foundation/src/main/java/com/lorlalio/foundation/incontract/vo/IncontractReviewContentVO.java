/*
 * Represents one review item of a contract review, placed in a tree in two ways. parentId refers
 * upward by id, and children holds nested items of the same type. reviewId ties the item to its
 * review, and errorMsg carries an import-validation message with the item. Accessors store and
 * return values unchanged.
 */
package com.lorlalio.foundation.incontract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

/**
 * 合同评审内容
 */
public class IncontractReviewContentVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /** 所属评审id */
    private Long reviewId;

    /** 上级评审内容id */
    private Long parentId;

    /** 序号 */
    private String num;

    /** 部门 */
    private String dept;

    /** 评审内容 */
    private String reviewContent;

    /** 评判 */
    private String judge;

    /** 合同约定 */
    private String contractualStipulation;

    /** 风险是否可控 */
    private String controllableRisk;

    /** 风险等级 */
    private String riskLevel;

    /** 风险应对措施 */
    private String riskMeasure;

    /** 导入校验的错误信息 */
    private String errorMsg;

    /** 下级评审内容 */
    private List<IncontractReviewContentVO> children;

    public Long getReviewId() {
        return reviewId;
    }

    public void setReviewId(Long reviewId) {
        this.reviewId = reviewId;
    }

    public Long getParentId() {
        return parentId;
    }

    /**
     * parentId and children are set independently; neither setter updates the other or checks that
     * they agree.
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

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

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Holds validation text for an imported row; null means no message has been set.
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this node's children. It
     * is null until setChildren is called.
     */
    public List<IncontractReviewContentVO> getChildren() {
        return children;
    }

    public void setChildren(List<IncontractReviewContentVO> children) {
        this.children = children;
    }
}
