/*
 * Holds one row of ejc_support_refer, the registration of a reference source. It records the
 * reference's code, name and type, the module it belongs to, and which data fields hold the id,
 * code and name. It also holds a dependency field, the data and tree URLs, and the codes of
 * references merged into one. Every field is a plain column bound by @TableField. The display
 * columns are stored separately as ReferShowfieldEntity rows that carry this row's id in referId.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 参照：数据地址、主键/编码/名称字段，所属模块；多参照合一时 multiRefCode 为各参照编码，逗号分隔
 */
@TableName(value = "ejc_support_refer")
public class ReferEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField(value = "ref_code")
    private String refCode;

    @TableField(value = "ref_name")
    private String refName;

    @TableField(value = "ref_type")
    private String refType;

    /**
     * A Long row id rather than a module code string.
     */
    @TableField(value = "refer_module")
    private Long referModule;

    /**
     * The id, code and name field settings below are plain strings stored as given; nothing here
     * checks that the data behind dataurl actually has such fields.
     */
    @TableField(value = "id_field")
    private String idField;

    @TableField(value = "code_field")
    private String codeField;

    @TableField(value = "name_field")
    private String nameField;

    @TableField(value = "relyfield")
    private String relyfield;

    @TableField(value = "dataurl")
    private String dataurl;

    @TableField(value = "treerelyurl")
    private String treerelyurl;

    /**
     * One comma-separated string; nothing here splits or validates it, so each caller must split
     * it on commas.
     */
    @TableField(value = "multi_ref_code")
    private String multiRefCode;

    public String getRefCode() {
        return refCode;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public String getRefName() {
        return refName;
    }

    public void setRefName(String refName) {
        this.refName = refName;
    }

    public String getRefType() {
        return refType;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public Long getReferModule() {
        return referModule;
    }

    public void setReferModule(Long referModule) {
        this.referModule = referModule;
    }

    public String getIdField() {
        return idField;
    }

    public void setIdField(String idField) {
        this.idField = idField;
    }

    public String getCodeField() {
        return codeField;
    }

    public void setCodeField(String codeField) {
        this.codeField = codeField;
    }

    public String getNameField() {
        return nameField;
    }

    public void setNameField(String nameField) {
        this.nameField = nameField;
    }

    public String getRelyfield() {
        return relyfield;
    }

    public void setRelyfield(String relyfield) {
        this.relyfield = relyfield;
    }

    public String getDataurl() {
        return dataurl;
    }

    public void setDataurl(String dataurl) {
        this.dataurl = dataurl;
    }

    public String getTreerelyurl() {
        return treerelyurl;
    }

    public void setTreerelyurl(String treerelyurl) {
        this.treerelyurl = treerelyurl;
    }

    public String getMultiRefCode() {
        return multiRefCode;
    }

    public void setMultiRefCode(String multiRefCode) {
        this.multiRefCode = multiRefCode;
    }
}
