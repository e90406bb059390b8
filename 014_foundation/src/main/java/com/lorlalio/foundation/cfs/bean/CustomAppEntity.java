/*
 * Maps one custom application row of ejc_cfs_custom_app; the id comes from BaseEntity.
 * CustomAppServiceImpl looks a row up by appCode, and CustomTableServiceImpl passes that row's id
 * on to find the application's main table.
 */
package com.lorlalio.foundation.cfs.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 自定义应用
 */
@TableName(value = "ejc_cfs_custom_app")
public class CustomAppEntity extends BaseEntity {
    /**
     * Declared explicitly so Java serialization does not derive a version number from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;

    // 应用编码
    @TableField(value = "app_code")
    private String appCode;

    // 应用名称
    @TableField(value = "app_name")
    private String appName;

    // 应用分组id
    @TableField(value = "app_group_id")
    private Long appGroupId;

    // 应用状态，1为启用
    @TableField(value = "app_state")
    private Integer appState;

    // 发布状态，"1"为已发布
    @TableField(value = "publish_state")
    private String publishState;

    // 查询范围：0按组织，1按组织或创建人
    @TableField(value = "query_range")
    private Integer queryRange;

    // 排序
    @TableField(value = "sequence")
    private Integer sequence;

    /**
     * queryCustomAppByCode matches this value by equality, scoped to the tenant when one is set;
     * if a code repeats within that scope, only the first listed match is used.
     */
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

    public Long getAppGroupId() {
        return appGroupId;
    }

    public void setAppGroupId(Long appGroupId) {
        this.appGroupId = appGroupId;
    }

    /**
     * Nullable Integer, so a row with no state set reads as null, which is neither 1 nor any other
     * code.
     */
    public Integer getAppState() {
        return appState;
    }

    public void setAppState(Integer appState) {
        this.appState = appState;
    }

    public String getPublishState() {
        return publishState;
    }

    public void setPublishState(String publishState) {
        this.publishState = publishState;
    }

    /**
     * Returned as a nullable Integer, so an unset range comes back as null rather than 0.
     */
    public Integer getQueryRange() {
        return queryRange;
    }

    public void setQueryRange(Integer queryRange) {
        this.queryRange = queryRange;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
