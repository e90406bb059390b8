/*
 * Maps one row of ejc_change_negotiation_plan_extend6 through MyBatis-Plus, with the same layout
 * as the extend5 entity but with law_ prefixed columns for a legal risk: the risk, the suggested
 * response, the bottom, strive and strategy goals, the recommender and a date. The row is linked
 * to its change through change_id, and all access goes through the getters and setters below.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * The table name here and the column names on the fields must match the database exactly, since
 * MyBatis-Plus builds its SQL from these annotation values.
 */
@TableName("ejc_change_negotiation_plan_extend6")
public class ChangeNegotiationPlanExtend6Entity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 变更谈判传递id */
    @TableField(value = "change_id")
    private Long changeId;
    /** 法律风险 */
    @TableField(value = "law_risk")
    private String lawRisk;
    /** 合同谈判应对建议 */
    @TableField(value = "law_contract_negotiation_suggestion")
    private String lawContractNegotiationSuggestion;
    /** 底线目标 */
    @TableField(value = "law_bottom_goal")
    private String lawBottomGoal ;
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
     * No default is set, so this is null on a new instance until a caller or a loaded row supplies
     * the change id.
     */
    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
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
     * Returns the stored Date instance itself, so callers that modify it modify this entity's
     * value as well.
     */
    public Date getLawDate() {
        return lawDate;
    }

    public void setLawDate(Date lawDate) {
        this.lawDate = lawDate;
    }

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
}
