/*
 * Maps one row of ejc_record_negotiation_plan_extend4 through MyBatis-Plus, holding the
 * technology-indicator block of a negotiation plan version under technology_ prefixed columns. It
 * has the same members as the other three extend entities: risk, suggestion, bottom, strive and
 * strategy goals, recommender and date. recordId ties the row to its owning version record. Only
 * accessors are present, and field order differs from the other blocks without affecting mapping.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_record_negotiation_plan_extend4")
public class RecordNegotiationPlanExtend4Entity extends BaseEntity {

    /**
     * Fixes the serialization version id, so serialized instances stay compatible while fields are
     * only added.
     */
    private static final long serialVersionUID = 1L;

    //单据id
    @TableField(value = "record_id")
    private Long recordId;

    //策略目标
    @TableField(value = "technology_strategy_goal")
    private String technologyStrategyGoal;

    //推荐人（指标）
    @TableField(value = "technology_recommender")
    private String technologyRecommender;

    //日期（指标）
    @TableField(value = "technology_date")
    private Date technologyDate;

    //风险/问题
    @TableField(value = "technology_risk")
    private String technologyRisk;

    //合同谈判建议
    @TableField(value = "technology_contract_negotiation_suggestion")
    private String technologyContractNegotiationSuggestion;

    //底线目标
    @TableField(value = "technology_bottom_goal")
    private String technologyBottomGoal;

    //努力目标
    @TableField(value = "technology_strive_goal")
    private String technologyStriveGoal;

    /**
     * recordId links the row to its owning version and is set only through setRecordId, as this
     * class has no setPid.
     */
    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getTechnologyStrategyGoal() {
        return technologyStrategyGoal;
    }

    public void setTechnologyStrategyGoal(String technologyStrategyGoal) {
        this.technologyStrategyGoal = technologyStrategyGoal;
    }

    public String getTechnologyRecommender() {
        return technologyRecommender;
    }

    public void setTechnologyRecommender(String technologyRecommender) {
        this.technologyRecommender = technologyRecommender;
    }

    /**
     * technologyDate is returned as the held java.util.Date reference, so mutating it changes this
     * entity.
     */
    public Date getTechnologyDate() {
        return technologyDate;
    }

    public void setTechnologyDate(Date technologyDate) {
        this.technologyDate = technologyDate;
    }

    public String getTechnologyRisk() {
        return technologyRisk;
    }

    public void setTechnologyRisk(String technologyRisk) {
        this.technologyRisk = technologyRisk;
    }

    public String getTechnologyContractNegotiationSuggestion() {
        return technologyContractNegotiationSuggestion;
    }

    public void setTechnologyContractNegotiationSuggestion(String technologyContractNegotiationSuggestion) {
        this.technologyContractNegotiationSuggestion = technologyContractNegotiationSuggestion;
    }

    /**
     * The bottom and strive goals are free-text strings stored as given, with no comparison
     * against the strategy goal.
     */
    public String getTechnologyBottomGoal() {
        return technologyBottomGoal;
    }

    public void setTechnologyBottomGoal(String technologyBottomGoal) {
        this.technologyBottomGoal = technologyBottomGoal;
    }

    public String getTechnologyStriveGoal() {
        return technologyStriveGoal;
    }

    public void setTechnologyStriveGoal(String technologyStriveGoal) {
        this.technologyStriveGoal = technologyStriveGoal;
    }
}
