package com.lorlalio.foundation.support.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 参照定义：数据地址、主键/编码/名称字段和表格列
 */
public class ReferVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String refCode;
    private String refName;
    private String refType;
    private String idField;
    private String codeField;
    private String nameField;
    private String relyfield;
    private String dataurl;
    private String treerelyurl;
    private List<ReferShowfieldVO> gridheaders;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public List<ReferShowfieldVO> getGridheaders() {
        return gridheaders;
    }

    public void setGridheaders(List<ReferShowfieldVO> gridheaders) {
        this.gridheaders = gridheaders;
    }
}
