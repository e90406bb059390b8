/*
 * Describes a third-party application entry: its code and name, a binding flag, a handler class
 * path, sign-on and access URLs, a configuration string, an org id, a sort order, a state and a
 * count of sub-applications. It holds no logic, and each accessor reads or writes a single field.
 */
package com.lorlalio.foundation.usercenter.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class ThirdSystemVO extends BaseVO {
    /**
     * Explicit serial version: if instances are Java-serialized, changing this value makes data
     * serialized earlier unreadable.
     */
    private static final long serialVersionUID = -559908013101176107L;
    /**
     * 应用编码
     */
    private String code;
    /**
     * 应用名称
     */
    private String name;
    /**
     * 是否绑定二维码 0:不绑定 1:绑定
     */
    private Integer bindingFlag;
    /**
     * 对接控制类调用路径
     */
    private String dealClass;
    /**
     * 免登地址
     */
    private String ssoUrl;
    /**
     * 访问地址
     */
    private String accessUrl;

    /**
     * Kept as one opaque String; nothing here parses or validates its content.
     */
    private String configInfo;

    /**
     * Boxed Long, so it stays null until it is set.
     */
    private Long orgId;

    /**
     * 排序号
     */
    private Integer sequence;
    /**
     * 状态
     */
    private String state;
    /**
     * 应用下子应用数量
     */
    private Integer appNum;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The flag is boxed, so a caller can get null as well as 0 or 1.
     */
    public Integer getBindingFlag() {
        return bindingFlag;
    }

    public void setBindingFlag(Integer bindingFlag) {
        this.bindingFlag = bindingFlag;
    }

    public String getDealClass() {
        return dealClass;
    }

    public void setDealClass(String dealClass) {
        this.dealClass = dealClass;
    }

    public String getSsoUrl() {
        return ssoUrl;
    }

    public void setSsoUrl(String ssoUrl) {
        this.ssoUrl = ssoUrl;
    }

    public String getAccessUrl() {
        return accessUrl;
    }

    public void setAccessUrl(String accessUrl) {
        this.accessUrl = accessUrl;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(String configInfo) {
        this.configInfo = configInfo;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Boxed Integer: an unset count reads as null, not zero, so callers doing arithmetic on it
     * must check first.
     */
    public Integer getAppNum() {
        return appNum;
    }

    public void setAppNum(Integer appNum) {
        this.appNum = appNum;
    }
}
