/*
 * Maps one row of ejc_record_negotiation_plan_extend1 through MyBatis-Plus, holding the
 * business-indicator block of a negotiation plan version. The block covers risk, contract
 * negotiation suggestion, bottom, strive and strategy goals, recommender and date, all stored in
 * business_ prefixed columns. recordId ties the row to its owning version record. The class has
 * only accessors and the same shape as the other extend entities, differing only in column prefix.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_record_negotiation_plan_extend1")
public class RecordNegotiationPlanExtend1Entity extends BaseEntity {

    /**
     * Fixes the serialization version id, so serialized instances stay compatible while fields are
     * only added.
     */
    private static final long serialVersionUID = 1L;

    //单据id
    @TableField(value = "record_id")
    private Long recordId;

    //风险/问题
    @TableField(value = "business_risk")
    private String businessRisk;

    //合同谈判建议
    @TableField(value = "business_contract_negotiation_suggestion")
    private String businessContractNegotiationSuggestion;

    //底线目标
    @TableField(value = "business_bottom_goal")
    private String businessBottomGoal;

    //努力目标
    @TableField(value = "business_strive_goal")
    private String businessStriveGoal;

    //策略目标
    @TableField(value = "business_strategy_goal")
    private String businessStrategyGoal;

    //推荐人（指标）
    @TableField(value = "business_recommender")
    private String businessRecommender;

    //日期（指标）
    @TableField(value = "business_date")
    private Date businessDate;

    /**
     * recordId is the only link to the owning version row. Unlike the effective record contract
     * entity, this class has no setPid, so the parent id must be set through setRecordId.
     */
    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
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

    /**
     * The bottom, strive and strategy goals are free-text strings. No ordering or consistency
     * between them is checked.
     */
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

    /**
     * businessDate is returned as the held java.util.Date reference, so changes to the returned
     * object write through to this entity.
     */
    public Date getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(Date businessDate) {
        this.businessDate = businessDate;
    }
}
