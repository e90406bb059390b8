/*
 * Maps one row of ejc_record_negotiation_plan_extend2 through MyBatis-Plus, holding the
 * capital-indicator block of a negotiation plan version. The block covers risk, contract
 * negotiation suggestion, bottom, strive and strategy goals, recommender and date, all stored in
 * capital_ prefixed columns. recordId ties the row to its owning version record. The class has
 * only accessors and mirrors the business block of extend1 under a different prefix.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_record_negotiation_plan_extend2")
public class RecordNegotiationPlanExtend2Entity extends BaseEntity {

    /**
     * Fixes the serialization version id, so serialized instances stay compatible while fields are
     * only added.
     */
    private static final long serialVersionUID = 1L;

    //单据id
    @TableField(value = "record_id")
    private Long recordId;

    //风险/问题
    @TableField(value = "capital_risk")
    private String capitalRisk;

    //合同谈判建议
    @TableField(value = "capital_contract_negotiation_suggestion")
    private String capitalContractNegotiationSuggestion;

    //底线目标
    @TableField(value = "capital_bottom_goal")
    private String capitalBottomGoal;

    //努力目标
    @TableField(value = "capital_strive_goal")
    private String capitalStriveGoal;

    //策略目标
    @TableField(value = "capital_strategy_goal")
    private String capitalStrategyGoal;

    //推荐人（指标）
    @TableField(value = "capital_recommender")
    private String capitalRecommender;

    //日期（指标）
    @TableField(value = "capital_date")
    private Date capitalDate;

    /**
     * recordId is the only link to the owning version row, and it is set only through setRecordId
     * because this class has no setPid.
     */
    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }


    public String getCapitalRisk() {
        return capitalRisk;
    }

    public void setCapitalRisk(String capitalRisk) {
        this.capitalRisk = capitalRisk;
    }

    public String getCapitalContractNegotiationSuggestion() {
        return capitalContractNegotiationSuggestion;
    }

    public void setCapitalContractNegotiationSuggestion(String capitalContractNegotiationSuggestion) {
        this.capitalContractNegotiationSuggestion = capitalContractNegotiationSuggestion;
    }

    /**
     * The three goal strings are stored as given. No check ties the bottom goal to the strive or
     * strategy goal.
     */
    public String getCapitalBottomGoal() {
        return capitalBottomGoal;
    }

    public void setCapitalBottomGoal(String capitalBottomGoal) {
        this.capitalBottomGoal = capitalBottomGoal;
    }

    public String getCapitalStriveGoal() {
        return capitalStriveGoal;
    }

    public void setCapitalStriveGoal(String capitalStriveGoal) {
        this.capitalStriveGoal = capitalStriveGoal;
    }

    public String getCapitalStrategyGoal() {
        return capitalStrategyGoal;
    }

    public void setCapitalStrategyGoal(String capitalStrategyGoal) {
        this.capitalStrategyGoal = capitalStrategyGoal;
    }

    public String getCapitalRecommender() {
        return capitalRecommender;
    }

    public void setCapitalRecommender(String capitalRecommender) {
        this.capitalRecommender = capitalRecommender;
    }

    /**
     * capitalDate is returned as the held java.util.Date reference, so mutating it alters this
     * entity.
     */
    public Date getCapitalDate() {
        return capitalDate;
    }

    public void setCapitalDate(Date capitalDate) {
        this.capitalDate = capitalDate;
    }
}
