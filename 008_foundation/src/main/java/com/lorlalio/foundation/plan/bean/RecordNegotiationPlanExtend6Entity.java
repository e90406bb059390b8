/*
 * Holds one row of the extend6 history table for negotiation plans, the legal-risk block, tied to
 * a history record by recordId. The block is the risk, a contract negotiation suggestion, bottom,
 * strive and strategy goals, recommender and date. Columns come from each field's @TableField
 * value under the law_ prefix. The class adds no logic beyond storing and returning values.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 谈判策划历史版本-扩展表6，与历史版本主表同一 id
 */
@TableName(value = "ejc_record_negotiation_plan_extend6")
public class RecordNegotiationPlanExtend6Entity extends BaseEntity {
    /**
     * Leave at 1 unless serialized copies of the older class shape must fail to load.
     */
    private static final long serialVersionUID = 1L;

    /** 历史记录id */
    @TableField(value = "record_id")
    private Long recordId;

    /** 法律风险 */
    @TableField(value = "law_risk")
    private String lawRisk;

    /** 合同谈判应对建议 */
    @TableField(value = "law_contract_negotiation_suggestion")
    private String lawContractNegotiationSuggestion;

    /** 底线目标 */
    @TableField(value = "law_bottom_goal")
    private String lawBottomGoal;

    /** 努力目标 */
    @TableField(value = "law_strive_goal")
    private String lawStriveGoal;

    /** 策略目标 */
    @TableField(value = "law_strategy_goal")
    private String lawStrategyGoal;

    /** 推荐人 */
    @TableField(value = "law_recommender")
    private String lawRecommender;

    /** 日期 */
    @TableField(value = "law_date")
    private Date lawDate;

    /**
     * Returns null until a caller sets it; nothing in this class fills it.
     */
    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    /**
     * Free text; no length or content rule is applied here.
     */
    public String getLawRisk() {
        return lawRisk;
    }

    public void setLawRisk(String lawRisk) {
        this.lawRisk = lawRisk;
    }

    public String getLawContractNegotiationSuggestion() {
        return lawContractNegotiationSuggestion;
    }

    public void setLawContractNegotiationSuggestion(String lawContractNegotiationSuggestion) {
        this.lawContractNegotiationSuggestion = lawContractNegotiationSuggestion;
    }

    public String getLawBottomGoal() {
        return lawBottomGoal;
    }

    public void setLawBottomGoal(String lawBottomGoal) {
        this.lawBottomGoal = lawBottomGoal;
    }

    public String getLawStriveGoal() {
        return lawStriveGoal;
    }

    public void setLawStriveGoal(String lawStriveGoal) {
        this.lawStriveGoal = lawStriveGoal;
    }

    public String getLawStrategyGoal() {
        return lawStrategyGoal;
    }

    public void setLawStrategyGoal(String lawStrategyGoal) {
        this.lawStrategyGoal = lawStrategyGoal;
    }

    public String getLawRecommender() {
        return lawRecommender;
    }

    public void setLawRecommender(String lawRecommender) {
        this.lawRecommender = lawRecommender;
    }

    /**
     * Hands out the stored Date itself, not a copy, so edits to it reach this entity.
     */
    public Date getLawDate() {
        return lawDate;
    }

    /**
     * Stores the given reference as is; null is accepted and clears the date.
     */
    public void setLawDate(Date lawDate) {
        this.lawDate = lawDate;
    }
}
