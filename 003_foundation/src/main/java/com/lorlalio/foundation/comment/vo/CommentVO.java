/*
 * Holds one comment record, as listed by ICommentApi.queryListByBillId, together with bill-type,
 * link and bill-creator details, as plain properties on top of BaseVO. Every getter returns the
 * field as last set, and every setter stores its argument unchanged. Nothing here validates,
 * defaults or keeps related fields consistent, so whoever fills the object is responsible for
 * that.
 */
package com.lorlalio.foundation.comment.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class CommentVO extends BaseVO{

    /**
     * Fixed serialization id: adding or removing fields does not change it, so older serialized
     * forms still count as matching.
     */
    private static final long serialVersionUID = 1L;
    private String name;
    private Long userId;
    /**
     * billType, billTypeCode, billTypeName and billTypeId are four independent fields, and setting
     * one leaves the others untouched.
     */
    private String billType;
    // 单据类型编码
    private String billTypeCode;
    // 单据类型名称
    private String billTypeName;
    private String userName;
    private String content;
    /**
     * Stored apart from userName, and no method here combines the two.
     */
    private String userNamePrefix;
    private String attention;
    private Long billTypeId;
    /**
     * Independent of attention, and nothing links the two values.
     */
    private String attentionUserName;
    /**
     * The boxed Booleans here and below start as null, so a flag can be unset as well as true or
     * false.
     */
    private Boolean whetherUser;
    // 项目链接
    private String projectUrl;
    // MA链接
    private String maUrl;
    private Boolean pcAndMobile;
    // 是否发送提示信息
    private Boolean whetherTips;
    // 创建单据人员的编码
    private String createBillUserCode;
    // 创建单据人员的姓名
    private String createBillUserName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBillTypeCode() { return billTypeCode; }

    public void setBillTypeCode(String billTypeCode) { this.billTypeCode = billTypeCode; }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserNamePrefix() {
        return userNamePrefix;
    }

    public void setUserNamePrefix(String userNamePrefix) {
        this.userNamePrefix = userNamePrefix;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public Long getBillTypeId() {
        return billTypeId;
    }

    public void setBillTypeId(Long billTypeId) {
        this.billTypeId = billTypeId;
    }

    /**
     * May return null, and unboxing null into a boolean throws NullPointerException, so test for
     * null first.
     */
    public Boolean getWhetherUser() {
        return whetherUser;
    }

    public void setWhetherUser(Boolean whetherUser) {
        this.whetherUser = whetherUser;
    }

    public String getAttentionUserName() {
        return attentionUserName;
    }

    public void setAttentionUserName(String attentionUserName) {
        this.attentionUserName = attentionUserName;
    }

    public String getProjectUrl() { return projectUrl; }

    public void setProjectUrl(String projectUrl) { this.projectUrl = projectUrl; }

    public Boolean getPcAndMobile() { return pcAndMobile; }

    public void setPcAndMobile(Boolean pcAndMobile) { this.pcAndMobile = pcAndMobile; }

    /**
     * Follows the same null rule as getWhetherUser: an unset flag comes back as null, not false.
     */
    public Boolean getWhetherTips() { return whetherTips; }

    public void setWhetherTips(Boolean whetherTips) { this.whetherTips = whetherTips; }

    public String getCreateBillUserName() {
        return createBillUserName;
    }

    public void setCreateBillUserName(String createBillUserName) {
        this.createBillUserName = createBillUserName;
    }

    public String getMaUrl() {
        return maUrl;
    }

    public void setMaUrl(String maUrl) {
        this.maUrl = maUrl;
    }

    /**
     * createBillUserCode and createBillUserName are set separately, and nothing checks that they
     * belong together.
     */
    public String getCreateBillUserCode() {
        return createBillUserCode;
    }

    public void setCreateBillUserCode(String createBillUserCode) {
        this.createBillUserCode = createBillUserCode;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }
}
