/*
 * Maps one row of ejc_change_negotiation_plan_extend3 through MyBatis-Plus, using the same
 * eight-field layout as the other extend entities under the start_ column prefix. The fields are a
 * change_id link, risk, suggestion, bottom and strive goals, strategy goal, recommender and date.
 * Accessors only store and return values, so nothing here derives, validates or relates one field
 * to another.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_change_negotiation_plan_extend3")
public class ChangeNegotiationPlanExtend3Entity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 沟通方案ID
     */
    @TableField("change_id")
    private Long changeId ;

    /**
     * 专以营运部风险
     */
    @TableField("start_risk")
    private String startRisk ;

    /**
     * 专以营运部合约谈判建议
     */
    @TableField("start_contract_negotiation_suggestion")
    private String startContractNegotiationSuggestion ;

    /**
     * 专以营运部合约谈判目标(底线)
     */
    @TableField("start_bottom_goal")
    private String startBottomGoal ;

    /**
     * 专以营运部合约谈判目标(争取)
     */
    @TableField("start_strive_goal")
    private String startStriveGoal ;
    /**
     * 专以营运部合约谈判策略
     */
    @TableField("start_strategy_goal")
    private String startStrategyGoal;
    /**
     * 专以营运部推荐人
     */
    @TableField("start_recommender")
    private String startRecommender ;

    /**
     * 专以营运部日期
     */
    @TableField("start_date")
    private Date startDate ;

    /**
     * Only setChangeId writes this field, because no setPid alias exists here.
     */
    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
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
     * The bottom and strive goals sit in separate columns, and nothing here checks one against the
     * other.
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
     * startDate follows this group's start_ prefix in the same way as business_date and
     * capital_date in the other extend tables. It returns the stored Date reference.
     */
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
}
