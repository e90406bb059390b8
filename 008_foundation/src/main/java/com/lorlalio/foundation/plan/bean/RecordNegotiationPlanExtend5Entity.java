/*
 * Maps one row of the extend5 history table for negotiation plans: the resource-risk block plus
 * recordId. That block is risk text, a contract negotiation suggestion, bottom, strive and
 * strategy goals, recommender and date. MyBatis-Plus binds each field to the column named in its
 * @TableField, so the column string, not the Java field name, decides what is read and written.
 * The class only stores and returns values and checks none of them, so any field can be null.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 谈判策划历史版本-扩展表5，与历史版本主表同一 id
 */
@TableName(value = "ejc_record_negotiation_plan_extend5")
public class RecordNegotiationPlanExtend5Entity extends BaseEntity {
    /**
     * Java serialization compares this value; keep it at 1 unless older serialized instances must
     * be rejected.
     */
    private static final long serialVersionUID = 1L;

    /** 历史记录id */
    @TableField(value = "record_id")
    private Long recordId;

    /** 资源风险 */
    @TableField(value = "resource_risk")
    private String resourceRisk;

    /** 合同谈判应对建议 */
    @TableField(value = "resource_contract_negotiation_suggestion")
    private String resourceContractNegotiationSuggestion;

    /** 底线目标 */
    @TableField(value = "resource_bottom_goal")
    private String resourceBottomGoal;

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

    public Long getRecordId() {
        return recordId;
    }

    /**
     * No check is made that the id matches an existing history record; the caller is responsible
     * for setting it correctly.
     */
    public void setRecordId(Long recordId) {
        this.recordId = recordId;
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
     * Returns the stored Date object itself, so changing it from outside also changes this entity.
     */
    public Date getResourceDate() {
        return resourceDate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that object show
     * up here.
     */
    public void setResourceDate(Date resourceDate) {
        this.resourceDate = resourceDate;
    }
}
