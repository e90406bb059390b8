/*
 * Extends BaseVO with an app code and name pair and a generic code and name pair that mirrors it.
 * A children list typed as this class lets the same VO form a tree.
 */
package com.lorlalio.foundation.cfs.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

/**
 * 自定义应用，作为参照的一行：code、name 取应用编码、名称。
 */
public class CustomAppVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    // 应用编码
    private String appCode;
    // 应用名称
    private String appName;
    // 参照编码
    private String code;
    // 参照名称
    private String name;
    // 下级（参照列表中为空）
    private List<CustomAppVO> children;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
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

    /**
     * Returns the stored list itself, which stays null unless setChildren was called.
     */
    public List<CustomAppVO> getChildren() {
        return children;
    }

    public void setChildren(List<CustomAppVO> children) {
        this.children = children;
    }
}
