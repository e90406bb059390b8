/*
 * Defines one reference as a plain bean: where its data is fetched from, which fields hold its id,
 * code and name, the columns of its grid, and for a combined reference the nested definitions of
 * its parts. The fields from code down form a separate group used by custom application
 * references. Every accessor reads or writes its field directly, with no checks or copies.
 */
package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 参照定义：数据地址、主键/编码/名称字段和表格列；多参照合一（refType multiInOne）时
 * multiRefInfo 为 multiRefCode 所列各参照
 */
public class ReferVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String refCode;
    private String refName;
    private String refType;
    private String idField;
    private String codeField;
    private String nameField;
    private String relyfield;
    private String dataurl;
    private String treerelyurl;
    /**
     * Column definitions for the reference grid; null until set, unlike multiRefInfo.
     */
    private List<ReferShowfieldVO> gridheaders;
    private Long referModule;
    /**
     * Holds the codes of the combined references as one string; how it is split is not decided in
     * this class.
     */
    private String multiRefCode;
    /**
     * Starts as an empty list so getMultiRefInfo does not return null for a single reference; each
     * element is itself a full ReferVO.
     */
    private List<ReferVO> multiRefInfo = new ArrayList<>();
    // 以下为自定义应用参照（ReferCfsController.findByCode）所设
    private String code;
    private String name;
    /**
     * Boxed Boolean, so it has three states: true, false, and null when never set.
     */
    private Boolean enableBaseUrl;
    private String queryMethod;
    /**
     * Held as a String, so no numeric range is enforced here.
     */
    private String pageSize;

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

    public Long getReferModule() {
        return referModule;
    }

    public void setReferModule(Long referModule) {
        this.referModule = referModule;
    }

    public String getMultiRefCode() {
        return multiRefCode;
    }

    public void setMultiRefCode(String multiRefCode) {
        this.multiRefCode = multiRefCode;
    }

    public List<ReferVO> getMultiRefInfo() {
        return multiRefInfo;
    }

    /**
     * Replaces the list reference itself; passing null leaves getMultiRefInfo returning null.
     */
    public void setMultiRefInfo(List<ReferVO> multiRefInfo) {
        this.multiRefInfo = multiRefInfo;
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

    public Boolean getEnableBaseUrl() {
        return enableBaseUrl;
    }

    public void setEnableBaseUrl(Boolean enableBaseUrl) {
        this.enableBaseUrl = enableBaseUrl;
    }

    public String getQueryMethod() {
        return queryMethod;
    }

    public void setQueryMethod(String queryMethod) {
        this.queryMethod = queryMethod;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
