/*
 * MyBatis-Plus entity storing one setting per row as two text columns, with the key and shared
 * columns, the tenant among them, from BaseEntity.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A workflow setting: its code and value, per tenant.
 */
@TableName("ejc_bpm_config")
public class EjcBpmConfigEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "code")
    private String code;

    /**
     * Free text: nothing here parses or checks it, so its format is set by whatever reads the
     * setting named in code.
     */
    @TableField(value = "config_info")
    private String configInfo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(String configInfo) {
        this.configInfo = configInfo;
    }
}
