/*
 * Represents one row of ejc_change_negotiation_plan_extend7 for MyBatis-Plus, recording a risk in
 * the other category under other_ prefixed columns, with its suggested negotiation response, three
 * levels of goals, a recommender and a date. change_id ties the row to a change, the same column
 * name used by the extend5, extend6 and extend8 entities. The getters and setters are the only way
 * in and out of the private fields.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * Renaming the table requires only this annotation value to change, since nothing else in the
 * class refers to the table name.
 */
@TableName("ejc_change_negotiation_plan_extend7")
public class ChangeNegotiationPlanExtend7Entity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 变更谈判传递id */
    @TableField(value = "change_id")
    private Long changeId;
    /** 其他风险 */
    @TableField(value = "other_risk")
    private String otherRisk;
    /** 合同谈判应对建议 */
    @TableField(value = "other_contract_negotiation_suggestion")
    private String otherContractNegotiationSuggestion;
    /** 底线目标 */
    @TableField(value = "other_bottom_goal")
    private String otherBottomGoal ;
    /** 努力目标 */
    @TableField(value = "other_strive_goal")
    private String otherStriveGoal;
    /** 策略目标 */
    @TableField(value = "other_strategy_goal")
    private String otherStrategyGoal;
    /** 推荐人 */
    @TableField(value = "other_recommender")
    private String otherRecommender;
    /** 日期 */
    @TableField(value = "other_date")
    private Date otherDate;

    /**
     * This getter and setChangeId do no checks: they accept any value, including null, with no
     * test that a matching change exists.
     */
    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public String getOtherRisk() {
        return otherRisk;
    }

    public void setOtherRisk(String otherRisk) {
        this.otherRisk = otherRisk;
    }

    public String getOtherContractNegotiationSuggestion() {
        return otherContractNegotiationSuggestion;
    }

    public void setOtherContractNegotiationSuggestion(String otherContractNegotiationSuggestion) {
        this.otherContractNegotiationSuggestion = otherContractNegotiationSuggestion;
    }

    public String getOtherBottomGoal() {
        return otherBottomGoal;
    }

    public void setOtherBottomGoal(String otherBottomGoal) {
        this.otherBottomGoal = otherBottomGoal;
    }

    public String getOtherStriveGoal() {
        return otherStriveGoal;
    }

    public void setOtherStriveGoal(String otherStriveGoal) {
        this.otherStriveGoal = otherStriveGoal;
    }

    public String getOtherStrategyGoal() {
        return otherStrategyGoal;
    }

    public void setOtherStrategyGoal(String otherStrategyGoal) {
        this.otherStrategyGoal = otherStrategyGoal;
    }

    public String getOtherRecommender() {
        return otherRecommender;
    }

    public void setOtherRecommender(String otherRecommender) {
        this.otherRecommender = otherRecommender;
    }

    /**
     * Gives out the mutable Date held in the field, so edits made through the returned object
     * alter the entity.
     */
    public Date getOtherDate() {
        return otherDate;
    }

    public void setOtherDate(Date otherDate) {
        this.otherDate = otherDate;
    }
}
