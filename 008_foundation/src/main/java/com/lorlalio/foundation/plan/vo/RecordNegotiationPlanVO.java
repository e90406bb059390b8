/*
 * Carries a full historical version of a negotiation plan in one flat object. It holds version and
 * change data, project and contract header values, free-text negotiation description, a process
 * group and eight risk groups (business, capital, start, technology, resource, law, other,
 * period); each group's fields share its prefix. Each setter stores its argument as given and each
 * getter returns it, so nothing validates, copies or derives a value, and no group depends on
 * another. A caller fills whichever groups it has and leaves the rest null, and nothing here
 * records which groups were set.
 */
package com.lorlalio.foundation.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 谈判策划历史版本：主表连同其八张扩展表的内容
 */
public class RecordNegotiationPlanVO extends BaseVO {
    /**
     * If this class goes through Java serialization, the value is checked on read. Change it and
     * instances written under 1 fail to load.
     */
    private static final long serialVersionUID = 1L;

    /** 谈判策划id */
    private Long negotiationPlanId;

    /** 单据版本号 */
    private String billCodeVersion;

    /** 变更事由 */
    private String changeReason;

    /** 生效日期 */
    private Date effectDate;

    /** 单据状态 */
    private Integer billState;

    /** 项目ID */
    private Long projectId;

    /** 项目名称 */
    private String projectName;

    /** 项目组织id */
    private Long orgId;

    /** 项目组织名称 */
    private String orgName;

    /** 项目部门id */
    private Long projectDepartmentId;

    /** 单据编码 */
    private String billCode;

    /** 项目基本介绍 */
    private String projectBasicInformation;

    /** 谈判依据 */
    private String negotiationBasis;

    /** 谈判对象 */
    private String negotiationObject;

    /** 谈判阶段 */
    private String negotiationStage;

    /** 谈判方式 */
    private String negotiationMode;

    /** 谈判核心关注点 */
    private String negotiationCoreFocus;

    /** 累计计划事项 */
    private String cumulativePlanItem;

    /** 累计计划金额 */
    private BigDecimal cumulativePlanAmount;

    /** 备注 */
    private String remark;

    /** 流程事项说明 */
    private String processExplainItem;

    /** 合同谈判建议 */
    private String processContractNegotiationSuggestion;

    /** 推荐人（流程） */
    private String processRecommender;

    /** 日期（流程） */
    private Date processDate;

    /** 谈判代表id */
    private Long agent;

    /** 谈判代表名称 */
    private String agentName;

    /** 签约日期 */
    private Date signDate;

    /** 合同金额 */
    private BigDecimal contractAmount;

    /** 历史记录id */
    private Long recordId;

    /** 风险/问题 */
    private String businessRisk;

    /** 合同谈判建议 */
    private String businessContractNegotiationSuggestion;

    /** 底线目标 */
    private String businessBottomGoal;

    /** 努力目标 */
    private String businessStriveGoal;

    /** 策略目标 */
    private String businessStrategyGoal;

    /** 推荐人（指标） */
    private String businessRecommender;

    /** 日期 */
    private Date businessDate;

    /** 风险/问题 */
    private String capitalRisk;

    /** 合同谈判建议 */
    private String capitalContractNegotiationSuggestion;

    /** 底线目标 */
    private String capitalBottomGoal;

    /** 努力目标 */
    private String capitalStriveGoal;

    /** 策略目标 */
    private String capitalStrategyGoal;

    /** 推荐人（指标） */
    private String capitalRecommender;

    /** 日期 */
    private Date capitalDate;

    /** 风险/问题 */
    private String startRisk;

    /** 合同谈判建议 */
    private String startContractNegotiationSuggestion;

    /** 底线目标 */
    private String startBottomGoal;

    /** 努力目标 */
    private String startStriveGoal;

    /** 策略目标 */
    private String startStrategyGoal;

    /** 推荐人（指标） */
    private String startRecommender;

    /** 日期 */
    private Date startDate;

    /** 技术战略目标 */
    private String technologyStrategyGoal;

    /** 技术风险评估建议人 */
    private String technologyRecommender;

    /** 日期 */
    private Date technologyDate;

    /** 技术风险评估 */
    private String technologyRisk;

    /** 技术合同谈判建议 */
    private String technologyContractNegotiationSuggestion;

    /** 技术底线目标 */
    private String technologyBottomGoal;

    /** 技术奋力目标 */
    private String technologyStriveGoal;

    /** 资源风险 */
    private String resourceRisk;

    /** 合同谈判应对建议 */
    private String resourceContractNegotiationSuggestion;

    /** 底线目标 */
    private String resourceBottomGoal;

    /** 努力目标 */
    private String resourceStriveGoal;

    /** 策略目标 */
    private String resourceStrategyGoal;

    /** 推荐人 */
    private String resourceRecommender;

    /** 日期 */
    private Date resourceDate;

    /** 法律风险 */
    private String lawRisk;

    /** 合同谈判应对建议 */
    private String lawContractNegotiationSuggestion;

    /** 底线目标 */
    private String lawBottomGoal;

    /** 努力目标 */
    private String lawStriveGoal;

    /** 策略目标 */
    private String lawStrategyGoal;

    /** 推荐人 */
    private String lawRecommender;

    /** 日期 */
    private Date lawDate;

    /** 其他风险 */
    private String otherRisk;

    /** 合同谈判应对建议 */
    private String otherContractNegotiationSuggestion;

    /** 底线目标 */
    private String otherBottomGoal;

    /** 努力目标 */
    private String otherStriveGoal;

    /** 策略目标 */
    private String otherStrategyGoal;

    /** 推荐人 */
    private String otherRecommender;

    /** 日期 */
    private Date otherDate;

    /** 工期风险 */
    private String periodRisk;

    /** 合同谈判应对建议 */
    private String periodContractNegotiationSuggestion;

    /** 底线目标 */
    private String periodBottomGoal;

    /** 努力目标 */
    private String periodStriveGoal;

    /** 策略目标 */
    private String periodStrategyGoal;

    /** 推荐人 */
    private String periodRecommender;

    /** 日期 */
    private Date periodDate;

    /**
     * The negotiation plan id is independent of recordId further down. Each is set by its own
     * method, and nothing here ties the two together.
     */
    public Long getNegotiationPlanId() {
        return negotiationPlanId;
    }

    public void setNegotiationPlanId(Long negotiationPlanId) {
        this.negotiationPlanId = negotiationPlanId;
    }

    public String getBillCodeVersion() {
        return billCodeVersion;
    }

    /**
     * A String, so versions compare lexically: "10" comes before "9" under String.compareTo.
     */
    public void setBillCodeVersion(String billCodeVersion) {
        this.billCodeVersion = billCodeVersion;
    }

    public String getChangeReason() {
        return changeReason;
    }

    /**
     * No length or presence check is made, and null is kept as null.
     */
    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public Date getEffectDate() {
        return effectDate;
    }

    /**
     * Keeps the caller's Date instance. Calling setTime on that object afterwards also moves this
     * version's effect date.
     */
    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
    }

    /**
     * Boxed and null until set. Unboxing null into an int throws NullPointerException.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * Set apart from projectId, and nothing looks the name up from the id. Both setters must be
     * called to keep the pair matching.
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    /**
     * As with the project pair, orgName is not derived from orgId and can drift from it.
     */
    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }

    /**
     * The bill code and billCodeVersion are separate fields. The version is neither appended to
     * nor parsed from the code here.
     */
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getProjectBasicInformation() {
        return projectBasicInformation;
    }

    public void setProjectBasicInformation(String projectBasicInformation) {
        this.projectBasicInformation = projectBasicInformation;
    }

    public String getNegotiationBasis() {
        return negotiationBasis;
    }

    public void setNegotiationBasis(String negotiationBasis) {
        this.negotiationBasis = negotiationBasis;
    }

    public String getNegotiationObject() {
        return negotiationObject;
    }

    public void setNegotiationObject(String negotiationObject) {
        this.negotiationObject = negotiationObject;
    }

    /**
     * Free text rather than a coded value, so no fixed set of stages is enforced.
     */
    public String getNegotiationStage() {
        return negotiationStage;
    }

    public void setNegotiationStage(String negotiationStage) {
        this.negotiationStage = negotiationStage;
    }

    public String getNegotiationMode() {
        return negotiationMode;
    }

    /**
     * Accepts any string. The mode is not checked against a list, so a misspelled value is stored
     * as it is.
     */
    public void setNegotiationMode(String negotiationMode) {
        this.negotiationMode = negotiationMode;
    }

    public String getNegotiationCoreFocus() {
        return negotiationCoreFocus;
    }

    public void setNegotiationCoreFocus(String negotiationCoreFocus) {
        this.negotiationCoreFocus = negotiationCoreFocus;
    }

    /**
     * Item text and cumulativePlanAmount are independent. An amount may be set with no item, or an
     * item with no amount.
     */
    public String getCumulativePlanItem() {
        return cumulativePlanItem;
    }

    public void setCumulativePlanItem(String cumulativePlanItem) {
        this.cumulativePlanItem = cumulativePlanItem;
    }

    /**
     * Compare with compareTo, not equals: new BigDecimal("1.0").equals(new BigDecimal("1.00")) is
     * false because the scales differ, while compareTo returns 0.
     */
    public BigDecimal getCumulativePlanAmount() {
        return cumulativePlanAmount;
    }

    public void setCumulativePlanAmount(BigDecimal cumulativePlanAmount) {
        this.cumulativePlanAmount = cumulativePlanAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Starts the process group of four values: item, suggestion, recommender and date. Unlike the
     * risk groups that follow, it has no risk or goal fields.
     */
    public String getProcessExplainItem() {
        return processExplainItem;
    }

    public void setProcessExplainItem(String processExplainItem) {
        this.processExplainItem = processExplainItem;
    }

    /**
     * Each group carries its own suggestion text under its own prefix. They are separate fields,
     * so editing one never changes another.
     */
    public String getProcessContractNegotiationSuggestion() {
        return processContractNegotiationSuggestion;
    }

    public void setProcessContractNegotiationSuggestion(String processContractNegotiationSuggestion) {
        this.processContractNegotiationSuggestion = processContractNegotiationSuggestion;
    }

    /**
     * A plain text value, unlike agent, which is a Long id. The process recommender and agent are
     * not related anywhere in this class.
     */
    public String getProcessRecommender() {
        return processRecommender;
    }

    public void setProcessRecommender(String processRecommender) {
        this.processRecommender = processRecommender;
    }

    /**
     * Returned by reference, like every Date here. Copy it before mutating if the stored value
     * must stay put.
     */
    public Date getProcessDate() {
        return processDate;
    }

    public void setProcessDate(Date processDate) {
        this.processDate = processDate;
    }

    /**
     * An id held as a Long, while the recommender fields in each group are plain Strings.
     * agentName is set separately.
     */
    public Long getAgent() {
        return agent;
    }

    public void setAgent(Long agent) {
        this.agent = agent;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    /**
     * Returned as the stored instance. No check relates a sign date to effectDate.
     */
    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    /**
     * No scale or sign is enforced, so the amount is returned exactly as stored.
     */
    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    /**
     * recordId is stored alongside negotiationPlanId without any check relating the two values.
     */
    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    /**
     * Opens the business group. It and the capital, start, resource, law, other and period groups
     * each carry the same seven values in the same order: risk, negotiation suggestion, bottom,
     * strive and strategy goals, recommender, and date.
     */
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
     * All three goal fields are text, so no ordering between bottom, strive and strategy goals is
     * checked.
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

    /**
     * The strategy goal is the fifth value in the business layout. Only the technology group moves
     * it to the front.
     */
    public String getBusinessStrategyGoal() {
        return businessStrategyGoal;
    }

    public void setBusinessStrategyGoal(String businessStrategyGoal) {
        this.businessStrategyGoal = businessStrategyGoal;
    }

    /**
     * Each group has its own recommender String, so the same recommender may be written
     * differently in different groups. Nothing here normalizes it.
     */
    public String getBusinessRecommender() {
        return businessRecommender;
    }

    public void setBusinessRecommender(String businessRecommender) {
        this.businessRecommender = businessRecommender;
    }

    /**
     * Each group has its own date, and none is checked against effectDate or the other groups'
     * dates.
     */
    public Date getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(Date businessDate) {
        this.businessDate = businessDate;
    }

    /**
     * Capital group, with the same seven-value layout as the business group, stored independently
     * of it.
     */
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
     * Separate from businessDate and startDate. A null here means only that the capital date was
     * not set.
     */
    public Date getCapitalDate() {
        return capitalDate;
    }

    public void setCapitalDate(Date capitalDate) {
        this.capitalDate = capitalDate;
    }

    /**
     * Start group, same layout again. Setting a start value leaves every other group untouched.
     */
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
     * The start group's date, declared last like the other group dates. No code here relates it to
     * effectDate or signDate.
     */
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * The technology group holds the same seven kinds of value as the other risk groups but
     * declares them in a different order, with the strategy goal first and the strive goal last.
     * Code that maps groups by position rather than by name would pair the wrong values here.
     */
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
     * Sits between recommender and risk in this group only. In the other risk groups the date
     * comes last.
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

    public String getTechnologyBottomGoal() {
        return technologyBottomGoal;
    }

    public void setTechnologyBottomGoal(String technologyBottomGoal) {
        this.technologyBottomGoal = technologyBottomGoal;
    }

    /**
     * Last field of the technology group. It sits where the other groups keep their date.
     */
    public String getTechnologyStriveGoal() {
        return technologyStriveGoal;
    }

    public void setTechnologyStriveGoal(String technologyStriveGoal) {
        this.technologyStriveGoal = technologyStriveGoal;
    }

    /**
     * Resource group, back to the business-group order: risk, suggestion, three goals,
     * recommender, date.
     */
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

    public Date getResourceDate() {
        return resourceDate;
    }

    public void setResourceDate(Date resourceDate) {
        this.resourceDate = resourceDate;
    }

    /**
     * Law group, in the same seven-value order as the resource group. Its values are stored apart
     * from every other group.
     */
    public String getLawRisk() {
        return lawRisk;
    }

    public void setLawRisk(String lawRisk) {
        this.lawRisk = lawRisk;
    }

    /**
     * Suggestion text for the law group. Like its counterparts in the other groups, it has no
     * length limit at this level.
     */
    public String getLawContractNegotiationSuggestion() {
        return lawContractNegotiationSuggestion;
    }

    public void setLawContractNegotiationSuggestion(String lawContractNegotiationSuggestion) {
        this.lawContractNegotiationSuggestion = lawContractNegotiationSuggestion;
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
     * Like every group date, it defaults to null and is returned by reference.
     */
    public Date getLawDate() {
        return lawDate;
    }

    public void setLawDate(Date lawDate) {
        this.lawDate = lawDate;
    }

    /**
     * The other group follows the same layout. It does not gather values from the named groups; it
     * is seven more independent fields.
     */
    public String getOtherRisk() {
        return otherRisk;
    }

    public void setOtherRisk(String otherRisk) {
        this.otherRisk = otherRisk;
    }

    public String getOtherContractNegotiationSuggestion() {
        return otherContractNegotiationSuggestion;
    }

    public void setOtherContractNegotiationSuggestion(String otherContractNegotiationSuggestion) {
        this.otherContractNegotiationSuggestion = otherContractNegotiationSuggestion;
    }

    public String getOtherBottomGoal() {
        return otherBottomGoal;
    }

    public void setOtherBottomGoal(String otherBottomGoal) {
        this.otherBottomGoal = otherBottomGoal;
    }

    public String getOtherStriveGoal() {
        return otherStriveGoal;
    }

    public void setOtherStriveGoal(String otherStriveGoal) {
        this.otherStriveGoal = otherStriveGoal;
    }

    public String getOtherStrategyGoal() {
        return otherStrategyGoal;
    }

    public void setOtherStrategyGoal(String otherStrategyGoal) {
        this.otherStrategyGoal = otherStrategyGoal;
    }

    public String getOtherRecommender() {
        return otherRecommender;
    }

    public void setOtherRecommender(String otherRecommender) {
        this.otherRecommender = otherRecommender;
    }

    public Date getOtherDate() {
        return otherDate;
    }

    public void setOtherDate(Date otherDate) {
        this.otherDate = otherDate;
    }

    /**
     * Period group, the last of the risk groups, laid out like business, capital and the rest.
     */
    public String getPeriodRisk() {
        return periodRisk;
    }

    public void setPeriodRisk(String periodRisk) {
        this.periodRisk = periodRisk;
    }

    public String getPeriodContractNegotiationSuggestion() {
        return periodContractNegotiationSuggestion;
    }

    public void setPeriodContractNegotiationSuggestion(String periodContractNegotiationSuggestion) {
        this.periodContractNegotiationSuggestion = periodContractNegotiationSuggestion;
    }

    public String getPeriodBottomGoal() {
        return periodBottomGoal;
    }

    public void setPeriodBottomGoal(String periodBottomGoal) {
        this.periodBottomGoal = periodBottomGoal;
    }

    public String getPeriodStriveGoal() {
        return periodStriveGoal;
    }

    public void setPeriodStriveGoal(String periodStriveGoal) {
        this.periodStriveGoal = periodStriveGoal;
    }

    /**
     * As in every group, the three goal strings sit side by side with no check that they are
     * ordered or distinct.
     */
    public String getPeriodStrategyGoal() {
        return periodStrategyGoal;
    }

    public void setPeriodStrategyGoal(String periodStrategyGoal) {
        this.periodStrategyGoal = periodStrategyGoal;
    }

    public String getPeriodRecommender() {
        return periodRecommender;
    }

    public void setPeriodRecommender(String periodRecommender) {
        this.periodRecommender = periodRecommender;
    }

    public Date getPeriodDate() {
        return periodDate;
    }

    /**
     * Stores the given Date reference. Null is accepted and simply leaves the period date unset,
     * as it was before any call.
     */
    public void setPeriodDate(Date periodDate) {
        this.periodDate = periodDate;
    }
}
