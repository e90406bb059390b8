/*
 * Maps one row of ejc_change_negotiation_plan_extend4 through MyBatis-Plus, with the same
 * change_id-plus-seven-field layout as the other extend entities under the technology_ prefix. Its
 * fields are declared in a different order, with strategy goal, recommender and date first. That
 * order changes nothing for the mapping because each field names its column explicitly. Accessors
 * only store and return values.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_change_negotiation_plan_extend4")
public class ChangeNegotiationPlanExtend4Entity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 沟通方案ID
     */
    @TableField("change_id")
    private Long changeId ;

    /**
     * 技术部经营计划策略目标
     */
    @TableField("technology_strategy_goal")
    private String technologyStrategyGoal;

    /**
     * 技术部经营计划推荐人
     */
    @TableField("technology_recommender")
    private String technologyRecommender ;

    /**
     * 技术部经营计划日期
     */
    @TableField("technology_date")
    private Date technologyDate ;

    /**
     * 技术部专以营运部风险
     */
    @TableField("technology_risk")
    private String technologyRisk ;

    /**
     * 技术部专以营运部合约谈判建议
     */
    @TableField("technology_contract_negotiation_suggestion")
    private String technologyContractNegotiationSuggestion ;
    /**
     * 技术部专以营运部合约谈判目标(底线)
     */
    @TableField("technology_bottom_goal")
    private String technologyBottomGoal ;

    /**
     * 技术部专以营运部合约谈判目标(争取)
     */
    @TableField("technology_strive_goal")
    private String technologyStriveGoal ;

    /**
     * As in the other extend entities, change_id is written only through setChangeId.
     */
    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    /**
     * This field is declared first after changeId but stored in its own technology_strategy_goal
     * column, so declaration order has no bearing on reads or writes.
     */
    public String getTechnologyStrategyGoal() {
        return technologyStrategyGoal;
    }

    public void setTechnologyStrategyGoal(String technologyStrategyGoal) {
        this.technologyStrategyGoal = technologyStrategyGoal;
    }

    /**
     * The recommender is plain text with no accompanying id.
     */
    public String getTechnologyRecommender() {
        return technologyRecommender;
    }

    public void setTechnologyRecommender(String technologyRecommender) {
        this.technologyRecommender = technologyRecommender;
    }

    /**
     * Returns the stored Date itself, not a copy.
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
     * The bottom and strive goals are free text in separate columns, and no comparison between
     * them is made here.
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
