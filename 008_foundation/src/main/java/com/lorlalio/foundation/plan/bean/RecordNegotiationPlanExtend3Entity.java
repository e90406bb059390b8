/*
 * Maps one row of ejc_record_negotiation_plan_extend3 through MyBatis-Plus, holding a further
 * indicator block of a negotiation plan version under start_ prefixed columns. Like the business
 * and capital blocks, it stores risk, suggestion, three goals, recommender and date. recordId ties
 * the row to its owning version record. Only accessors are present.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_record_negotiation_plan_extend3")
public class RecordNegotiationPlanExtend3Entity extends BaseEntity {

    /**
     * Fixes the serialization version id, so serialized instances stay compatible while fields are
     * only added.
     */
    private static final long serialVersionUID = 1L;

    //单据id
    @TableField(value = "record_id")
    private Long recordId;

    //风险/问题
    @TableField(value = "start_risk")
    private String startRisk;

    //合同谈判建议
    @TableField(value = "start_contract_negotiation_suggestion")
    private String startContractNegotiationSuggestion;

    //底线目标
    @TableField(value = "start_bottom_goal")
    private String startBottomGoal;

    //努力目标
    @TableField(value = "start_strive_goal")
    private String startStriveGoal;

    //策略目标
    @TableField(value = "start_strategy_goal")
    private String startStrategyGoal;

    //推荐人（指标）
    @TableField(value = "start_recommender")
    private String startRecommender;

    //日期（指标）
    @TableField(value = "start_date")
    private Date startDate;

    /**
     * recordId links the row to its owning version and is set only through setRecordId, since
     * there is no setPid here.
     */
    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getStartRisk() {
        return startRisk;
    }

    public void setStartRisk(String startRisk) {
        this.startRisk = startRisk;
    }

    public String getStartContractNegotiationSuggestion() {
        return startContractNegotiationSuggestion;
    }

    public void setStartContractNegotiationSuggestion(String startContractNegotiationSuggestion) {
        this.startContractNegotiationSuggestion = startContractNegotiationSuggestion;
    }

    /**
     * The goal fields are free text with no cross-check between bottom, strive and strategy goals.
     */
    public String getStartBottomGoal() {
        return startBottomGoal;
    }

    public void setStartBottomGoal(String startBottomGoal) {
        this.startBottomGoal = startBottomGoal;
    }

    public String getStartStriveGoal() {
        return startStriveGoal;
    }

    public void setStartStriveGoal(String startStriveGoal) {
        this.startStriveGoal = startStriveGoal;
    }

    public String getStartStrategyGoal() {
        return startStrategyGoal;
    }

    public void setStartStrategyGoal(String startStrategyGoal) {
        this.startStrategyGoal = startStrategyGoal;
    }

    public String getStartRecommender() {
        return startRecommender;
    }

    public void setStartRecommender(String startRecommender) {
        this.startRecommender = startRecommender;
    }

    /**
     * startDate is the indicator date of this block, the start_ counterpart of businessDate and
     * capitalDate, and not a beginning date of the plan. The getter returns the held Date
     * reference.
     */
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
}
