/*
 * Binds one row of ejc_metadata_script to a MyBatis-Plus entity holding a script's name,
 * description, business and script types, execution engine and content as plain strings, each
 * mapped to its column by @TableField. The class only stores and returns these values; it neither
 * validates nor runs the script.
 */
package com.lorlalio.foundation.metadata.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_metadata_script")
public class ScriptEntity extends BaseEntity {

    /**
     * Explicit serialization id; changing it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 7712707559680649276L;

    /**
     * 脚本名称
     */
    @TableField("script_name")
    private String scriptName;
    /**
     * 脚本描述
     */
    @TableField("script_desc")
    private String scriptDesc;
    /**
     * 业务类型
     */
    @TableField("business_type")
    private String businessType;
    /**
     * 脚本类型
     */
    @TableField("script_type")
    private String scriptType;
    /**
     * 脚本执行引擎
     */
    @TableField("script_exec_engine")
    private String scriptExecEngine;
    /**
     * 脚本内容
     */
    @TableField("script_content")
    private String scriptContent;

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public String getScriptDesc() {
        return scriptDesc;
    }

    public void setScriptDesc(String scriptDesc) {
        this.scriptDesc = scriptDesc;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getScriptType() {
        return scriptType;
    }

    public void setScriptType(String scriptType) {
        this.scriptType = scriptType;
    }

    /**
     * The engine name is free text; nothing here restricts it to known values.
     */
    public String getScriptExecEngine() {
        return scriptExecEngine;
    }

    public void setScriptExecEngine(String scriptExecEngine) {
        this.scriptExecEngine = scriptExecEngine;
    }

    /**
     * Returns the whole script body as one string held by the entity; this class does no streaming
     * or lazy loading.
     */
    public String getScriptContent() {
        return scriptContent;
    }

    public void setScriptContent(String scriptContent) {
        this.scriptContent = scriptContent;
    }
}
