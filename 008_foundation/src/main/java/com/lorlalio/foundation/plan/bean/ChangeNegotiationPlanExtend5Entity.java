/*
 * Carries one row of the ejc_change_negotiation_plan_extend5 table for MyBatis-Plus. The
 * annotation on the class names the table, the annotation on each field names its column, and the
 * mapper fills and reads these private fields while callers use the plain getters and setters. A
 * row holds a resource risk with the suggested negotiation response, three goal levels, the
 * recommender and a date. It is tied to a change by change_id, the same column name that the
 * extend6, extend7 and extend8 entities and ChangePlanProjectDetailEntity use.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * MyBatis-Plus treats any field added to this class as a column unless it is marked otherwise, so
 * each new field needs a matching column in the table.
 */
@TableName("ejc_change_negotiation_plan_extend5")
public class ChangeNegotiationPlanExtend5Entity extends BaseEntity {

    /**
     * Fixed version id for Java serialization; keep it unchanged while copies serialized under it
     * must still be readable.
     */
    private static final long serialVersionUID = 1L;

    /** 变更谈判传递id */
    @TableField(value = "change_id")
    private Long changeId;
    /** 资源风险 */
    @TableField(value = "resource_risk")
    private String resourceRisk;
    /** 合同谈判应对建议 */
    @TableField(value = "resource_contract_negotiation_suggestion")
    private String resourceContractNegotiationSuggestion;
    /** 底线目标 */
    @TableField(value = "resource_bottom_goal")
    private String resourceBottomGoal ;
    /** 努力目标 */
    @TableField(value = "resource_strive_goal")
    private String resourceStriveGoal;
    /** 策略目标 */
    @TableField(value = "resource_strategy_goal")
    private String resourceStrategyGoal;
    /** 推荐人 */
    @TableField(value = "resource_recommender")
    private String resourceRecommender;
    /** 日期 */
    @TableField(value = "resource_date")
    private Date resourceDate;

    /**
     * Returns null until setChangeId runs or MyBatis-Plus loads a row, because the field has no
     * initial value.
     */
    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public String getResourceRisk() {
        return resourceRisk;
    }

    public void setResourceRisk(String resourceRisk) {
        this.resourceRisk = resourceRisk;
    }

    public String getResourceContractNegotiationSuggestion() {
        return resourceContractNegotiationSuggestion;
    }

    public void setResourceContractNegotiationSuggestion(String resourceContractNegotiationSuggestion) {
        this.resourceContractNegotiationSuggestion = resourceContractNegotiationSuggestion;
    }

    public String getResourceBottomGoal() {
        return resourceBottomGoal;
    }

    public void setResourceBottomGoal(String resourceBottomGoal) {
        this.resourceBottomGoal = resourceBottomGoal;
    }

    public String getResourceStriveGoal() {
        return resourceStriveGoal;
    }

    public void setResourceStriveGoal(String resourceStriveGoal) {
        this.resourceStriveGoal = resourceStriveGoal;
    }

    public String getResourceStrategyGoal() {
        return resourceStrategyGoal;
    }

    public void setResourceStrategyGoal(String resourceStrategyGoal) {
        this.resourceStrategyGoal = resourceStrategyGoal;
    }

    public String getResourceRecommender() {
        return resourceRecommender;
    }

    public void setResourceRecommender(String resourceRecommender) {
        this.resourceRecommender = resourceRecommender;
    }

    /**
     * Hands back the stored Date object itself, not a copy, so changing it through the returned
     * reference also changes this entity.
     */
    public Date getResourceDate() {
        return resourceDate;
    }

    /**
     * Keeps the caller's Date reference as is, so later changes the caller makes to that object
     * show up here.
     */
    public void setResourceDate(Date resourceDate) {
        this.resourceDate = resourceDate;
    }
}
