/*
 * Holds one row of the ejc_negotiation_plan_extend1 table through MyBatis-Plus. @TableName binds
 * the class to that table, and each @TableField binds a field to the named column. The row carries
 * the business side's risk assessment, its negotiation suggestion, three tiers of goals (bottom,
 * strive and strategy), the recommender and a date. negotiationPlanId ties the row to its
 * negotiation plan. The accessors only read or assign fields, with no checks, so null and empty
 * values go unchanged to their columns.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @ClassName NegotiationPlanExtend1Entity
 * @Desc 精益自营经营层 Entity
 */
@TableName("ejc_negotiation_plan_extend1")
public class NegotiationPlanExtend1Entity extends BaseEntity {

    /**
     * Only Java serialization reads this value; changing it makes objects serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    //谈判计划表id
    @TableField(value = "negotiation_plan_id")
    private Long negotiationPlanId;
    //业务风险评估
    @TableField(value = "business_risk")
    private String businessRisk;

    //业务合同谈判建议
    @TableField(value = "business_contract_negotiation_suggestion")
    private String businessContractNegotiationSuggestion;

    //业务底线目标
    @TableField(value = "business_bottom_goal")
    private String businessBottomGoal;

    //业务奋力目标
    @TableField(value = "business_strive_goal")
    private String businessStriveGoal;

    //业务战略目标
    @TableField(value = "business_strategy_goal")
    private String businessStrategyGoal;

    //业务风险评估 建议人
    @TableField(value = "business_recommender")
    private String businessRecommender;
    /**
     * Maps business_date. The getter returns this same Date object rather than a copy, so mutating
     * the returned value changes the entity before it is saved.
     */
    @TableField(value = "business_date")
    private Date businessDate;

    public Long getNegotiationPlanId() {
        return negotiationPlanId;
    }

    /**
     * Null is accepted without complaint. In this class, this id is the only link from the row
     * back to its negotiation plan, so a null or wrong id leaves the row pointing at no plan or at
     * the wrong one.
     */
    public void setNegotiationPlanId(Long negotiationPlanId) {
        this.negotiationPlanId = negotiationPlanId;
    }

    public String getBusinessRisk() {
        return businessRisk;
    }

    public void setBusinessRisk(String businessRisk) {
        this.businessRisk = businessRisk;
    }

    public String getBusinessContractNegotiationSuggestion() {
        return businessContractNegotiationSuggestion;
    }

    public void setBusinessContractNegotiationSuggestion(String businessContractNegotiationSuggestion) {
        this.businessContractNegotiationSuggestion = businessContractNegotiationSuggestion;
    }

    public String getBusinessBottomGoal() {
        return businessBottomGoal;
    }

    public void setBusinessBottomGoal(String businessBottomGoal) {
        this.businessBottomGoal = businessBottomGoal;
    }

    public String getBusinessStriveGoal() {
        return businessStriveGoal;
    }

    public void setBusinessStriveGoal(String businessStriveGoal) {
        this.businessStriveGoal = businessStriveGoal;
    }

    public String getBusinessStrategyGoal() {
        return businessStrategyGoal;
    }

    public void setBusinessStrategyGoal(String businessStrategyGoal) {
        this.businessStrategyGoal = businessStrategyGoal;
    }

    public String getBusinessRecommender() {
        return businessRecommender;
    }

    public void setBusinessRecommender(String businessRecommender) {
        this.businessRecommender = businessRecommender;
    }

    public Date getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(Date businessDate) {
        this.businessDate = businessDate;
    }
}
