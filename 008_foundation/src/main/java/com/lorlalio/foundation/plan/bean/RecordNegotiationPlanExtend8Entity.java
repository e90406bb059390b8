/*
 * Maps one row of the extend8 history table for negotiation plans, with recordId pointing at the
 * history record. It holds the period-risk block: risk text, a contract negotiation suggestion,
 * bottom, strive and strategy goals, recommender and date. Every field is bound through the column
 * named in its @TableField with the period_ prefix. The class only stores and returns what callers
 * and MyBatis-Plus put in.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 谈判策划历史版本-扩展表8，与历史版本主表同一 id
 */
@TableName(value = "ejc_record_negotiation_plan_extend8")
public class RecordNegotiationPlanExtend8Entity extends BaseEntity {
    /**
     * Only matters for Java serialization; keep it at 1 while the serialized form stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /** 历史记录id */
    @TableField(value = "record_id")
    private Long recordId;

    /** 工期风险 */
    @TableField(value = "period_risk")
    private String periodRisk;

    /** 合同谈判应对建议 */
    @TableField(value = "period_contract_negotiation_suggestion")
    private String periodContractNegotiationSuggestion;

    /** 底线目标 */
    @TableField(value = "period_bottom_goal")
    private String periodBottomGoal;

    /** 努力目标 */
    @TableField(value = "period_strive_goal")
    private String periodStriveGoal;

    /** 策略目标 */
    @TableField(value = "period_strategy_goal")
    private String periodStrategyGoal;

    /** 推荐人 */
    @TableField(value = "period_recommender")
    private String periodRecommender;

    /** 日期 */
    @TableField(value = "period_date")
    private Date periodDate;

    public Long getRecordId() {
        return recordId;
    }

    /**
     * Nothing here checks the id; a wrong value simply links this row to another record.
     */
    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getPeriodRisk() {
        return periodRisk;
    }

    /**
     * Stored unchanged; null and empty text both pass.
     */
    public void setPeriodRisk(String periodRisk) {
        this.periodRisk = periodRisk;
    }

    public String getPeriodContractNegotiationSuggestion() {
        return periodContractNegotiationSuggestion;
    }

    public void setPeriodContractNegotiationSuggestion(String periodContractNegotiationSuggestion) {
        this.periodContractNegotiationSuggestion = periodContractNegotiationSuggestion;
    }

    public String getPeriodBottomGoal() {
        return periodBottomGoal;
    }

    public void setPeriodBottomGoal(String periodBottomGoal) {
        this.periodBottomGoal = periodBottomGoal;
    }

    public String getPeriodStriveGoal() {
        return periodStriveGoal;
    }

    public void setPeriodStriveGoal(String periodStriveGoal) {
        this.periodStriveGoal = periodStriveGoal;
    }

    public String getPeriodStrategyGoal() {
        return periodStrategyGoal;
    }

    public void setPeriodStrategyGoal(String periodStrategyGoal) {
        this.periodStrategyGoal = periodStrategyGoal;
    }

    public String getPeriodRecommender() {
        return periodRecommender;
    }

    public void setPeriodRecommender(String periodRecommender) {
        this.periodRecommender = periodRecommender;
    }

    /**
     * Returns the held Date object, not a copy, so outside changes affect this entity.
     */
    public Date getPeriodDate() {
        return periodDate;
    }

    /**
     * Null is accepted and leaves the period date unset.
     */
    public void setPeriodDate(Date periodDate) {
        this.periodDate = periodDate;
    }
}
