/*
 * Gathers one process model's own settings and four lists of related records into a single object,
 * so a caller can pass the whole model as one value. Everything is stored and returned as given.
 * Scalar settings are boxed so that null means unset. Each list is held by reference, so adding to
 * the list a getter returns changes this model's list as well.
 */
package com.lorlalio.foundation.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A process model with its org relations, CC targets, start roles and approve functions. Its id
 * is the text id of ACT_RE_MODEL; range and billOrgId come with a model found through one of its
 * org relations.
 */
public class ModelVO implements Serializable {

    /**
     * A fixed serialVersionUID keeps already serialized instances readable after changes that Java
     * serialization treats as compatible, such as adding a field.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String key;
    private String category;
    private String appCode;
    /**
     * orgId and billOrgId are both Long values kept side by side; nothing here sets one from the
     * other, so they can differ.
     */
    private Long orgId;
    private Integer state;
    /**
     * The Integer settings from urgeFlag to sendThirdTodo are boxed, so any setting never set
     * returns null. Compare with equals or check for null before unboxing, or a
     * NullPointerException follows.
     */
    private Integer urgeFlag;
    /**
     * urgeTimeLimit is a bare number that has meaning only together with urgeTimeUnit, and neither
     * is checked against the other here.
     */
    private Integer urgeTimeLimit;
    private String urgeTimeUnit;
    private Integer timingStart;
    private Integer roleStartFlag;
    private Integer approveSecondSure;
    private Integer otherSureFlag;
    private Integer customVariable;
    private Integer customButton;
    private Integer rejectNotstop;
    private Integer sendThirdTodo;
    /**
     * range is free text here; no allowed values are enforced.
     */
    private String range;
    private Long billOrgId;
    private String useOrg;
    /**
     * Each list is null until set, not empty, so code that iterates one must check for null first.
     * Serializing a ModelVO also serializes these lists, so each list and every element in it must
     * be serializable.
     */
    private List<BpmOrgRelationVO> relationList;
    private List<BpmApprovedccVO> approveccList;
    private List<BpmRoleStartVO> roleStartList;
    private List<BpmApproveFunctionVO> approveFunctionList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getUrgeFlag() {
        return urgeFlag;
    }

    public void setUrgeFlag(Integer urgeFlag) {
        this.urgeFlag = urgeFlag;
    }

    public Integer getUrgeTimeLimit() {
        return urgeTimeLimit;
    }

    public void setUrgeTimeLimit(Integer urgeTimeLimit) {
        this.urgeTimeLimit = urgeTimeLimit;
    }

    public String getUrgeTimeUnit() {
        return urgeTimeUnit;
    }

    public void setUrgeTimeUnit(String urgeTimeUnit) {
        this.urgeTimeUnit = urgeTimeUnit;
    }

    public Integer getTimingStart() {
        return timingStart;
    }

    public void setTimingStart(Integer timingStart) {
        this.timingStart = timingStart;
    }

    public Integer getRoleStartFlag() {
        return roleStartFlag;
    }

    public void setRoleStartFlag(Integer roleStartFlag) {
        this.roleStartFlag = roleStartFlag;
    }

    public Integer getApproveSecondSure() {
        return approveSecondSure;
    }

    public void setApproveSecondSure(Integer approveSecondSure) {
        this.approveSecondSure = approveSecondSure;
    }

    public Integer getOtherSureFlag() {
        return otherSureFlag;
    }

    public void setOtherSureFlag(Integer otherSureFlag) {
        this.otherSureFlag = otherSureFlag;
    }

    public Integer getCustomVariable() {
        return customVariable;
    }

    public void setCustomVariable(Integer customVariable) {
        this.customVariable = customVariable;
    }

    public Integer getCustomButton() {
        return customButton;
    }

    public void setCustomButton(Integer customButton) {
        this.customButton = customButton;
    }

    public Integer getRejectNotstop() {
        return rejectNotstop;
    }

    public void setRejectNotstop(Integer rejectNotstop) {
        this.rejectNotstop = rejectNotstop;
    }

    public Integer getSendThirdTodo() {
        return sendThirdTodo;
    }

    public void setSendThirdTodo(Integer sendThirdTodo) {
        this.sendThirdTodo = sendThirdTodo;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public Long getBillOrgId() {
        return billOrgId;
    }

    public void setBillOrgId(Long billOrgId) {
        this.billOrgId = billOrgId;
    }

    public String getUseOrg() {
        return useOrg;
    }

    public void setUseOrg(String useOrg) {
        this.useOrg = useOrg;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this model.
     */
    public List<BpmOrgRelationVO> getRelationList() {
        return relationList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list also
     * change this model.
     */
    public void setRelationList(List<BpmOrgRelationVO> relationList) {
        this.relationList = relationList;
    }

    public List<BpmApprovedccVO> getApproveccList() {
        return approveccList;
    }

    public void setApproveccList(List<BpmApprovedccVO> approveccList) {
        this.approveccList = approveccList;
    }

    public List<BpmRoleStartVO> getRoleStartList() {
        return roleStartList;
    }

    public void setRoleStartList(List<BpmRoleStartVO> roleStartList) {
        this.roleStartList = roleStartList;
    }

    public List<BpmApproveFunctionVO> getApproveFunctionList() {
        return approveFunctionList;
    }

    public void setApproveFunctionList(List<BpmApproveFunctionVO> approveFunctionList) {
        this.approveFunctionList = approveFunctionList;
    }
}
