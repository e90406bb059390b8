/*
 * Maps one row of ejc_cfs_custom_data: a whole document stored as JSON text in data, tagged with
 * the application code and the main record id it belongs to.
 */
package com.lorlalio.foundation.cfs.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 自定义应用数据的数据库副本（整条单据的JSON）
 */
@TableName(value = "ejc_cfs_custom_data")
public class CustomDataEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    // 主表数据id
    @TableField(value = "main_id")
    private Long mainId;

    // 应用编码
    @TableField(value = "app_code")
    private String appCode;

    // 单据JSON
    @TableField(value = "data")
    private String data;

    public Long getMainId() {
        return mainId;
    }

    public void setMainId(Long mainId) {
        this.mainId = mainId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    /**
     * The JSON is held as an unparsed String, so callers parse and serialize it themselves.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
