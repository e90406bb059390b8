/*
 * Binds one row of the extend7 history table for negotiation plans to a bean, with recordId
 * linking it to its history record. It holds the other-risk block: risk text, contract negotiation
 * suggestion, three goal levels, recommender and date. It has the same shape as the other numbered
 * extension entities and differs only in the other_ column prefix. It does no work beyond holding
 * values for MyBatis-Plus to read and write.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 谈判策划历史版本-扩展表7，与历史版本主表同一 id
 */
@TableName(value = "ejc_record_negotiation_plan_extend7")
public class RecordNegotiationPlanExtend7Entity extends BaseEntity {
    /**
     * Serialization compares this constant; changing it makes older serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 历史记录id */
    @TableField(value = "record_id")
    private Long recordId;

    /** 其他风险 */
    @TableField(value = "other_risk")
    private String otherRisk;

    /** 合同谈判应对建议 */
    @TableField(value = "other_contract_negotiation_suggestion")
    private String otherContractNegotiationSuggestion;

    /** 底线目标 */
    @TableField(value = "other_bottom_goal")
    private String otherBottomGoal;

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

    public Long getRecordId() {
        return recordId;
    }

    /**
     * Accepts null; whether a row may lack a record id is decided by the table, not here.
     */
    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getOtherRisk() {
        return otherRisk;
    }

    /**
     * Stored as given, including null or empty strings.
     */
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
     * Returns the same mutable Date the entity holds; copy it before changing it.
     */
    public Date getOtherDate() {
        return otherDate;
    }

    /**
     * Keeps the caller's reference, so mutating the argument afterwards alters this field.
     */
    public void setOtherDate(Date otherDate) {
        this.otherDate = otherDate;
    }
}
