/*
 * Serializable data holder for one page of a front-end app: id, code, name, owning app, client
 * type, page content as JSON text, and creator fields. It does no checks or conversion, and each
 * getter returns what its setter stored.
 */
package com.lorlalio.foundation.front.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * A page of the front service (ejc-front-web), as IFrontApi.insertNewCfsPage saves it for a
 * custom form app.
 */
public class IdeModuleVO implements Serializable {

    private static final long serialVersionUID = 1L;

    // 页面id
    private Long id;
    // 页面编码
    private String code;
    // 页面名称
    private String name;
    // 所属应用id
    private Long appId;
    // 所属应用编码
    private String appCode;
    // 终端类型，如 mobile
    private String clientType;
    // 页面内容，JSON字符串
    private String data;
    // 创建人id
    private Long createId;
    // 创建时间
    private Date createDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getData() {
        // The JSON stays a raw string; nothing here parses or validates it.
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getCreateId() {
        return createId;
    }

    public void setCreateId(Long createId) {
        this.createId = createId;
    }

    public Date getCreateDate() {
        // Returns the stored Date object itself, so changing it also changes this bean's value.
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        // Keeps the caller's Date object rather than a copy.
        this.createDate = createDate;
    }
}
