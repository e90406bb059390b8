/*
 * Holds one material of the material archive: code, name, spec, unit name and code, category,
 * source id, type, three 0/1 status flags and an external id. Each member is a plain field with a
 * getter and setter, and every field may be null until set. MaterialFuzzyMatchVO carries one of
 * these as its archive, the record whose name, type, spec and unit all equal the query.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A material of the material archive.
 */
public class MaterialVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String code;  //物资编码
    private String name;  //物资名称
    private String spec;  //规格型号
    private String unitName;  //计量单位
    private Long categoryId;  //物资分类id
    private String categoryName;  //物资分类名称
    /**
     * A String, unlike the Long categoryId, so it can hold ids that are not numbers.
     */
    private String sourceId;  //来源id
    private String unitCode;  //计量单位编码
    /**
     * Integer rather than int, so an unset type stays null instead of defaulting to 0.
     */
    private Integer type;  //类型 2物资 3资产
    /**
     * enabled, allowIn and hide are Integers, so null means the flag was never set and is neither
     * 1 nor 0; comparing such a null with an int literal unboxes it and throws
     * NullPointerException.
     */
    private Integer enabled;  //启用状态 1启用 0停用
    private Integer allowIn;  //允许入库标识 0否 1是
    private Integer hide;  //隐藏标识 0否 1是
    /**
     * Kept apart from code, so the external id and the material code can differ.
     */
    private String kingdeeId;  //金蝶物料内码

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

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public Integer getAllowIn() {
        return allowIn;
    }

    public void setAllowIn(Integer allowIn) {
        this.allowIn = allowIn;
    }

    public Integer getHide() {
        return hide;
    }

    public void setHide(Integer hide) {
        this.hide = hide;
    }

    public String getKingdeeId() {
        return kingdeeId;
    }

    public void setKingdeeId(String kingdeeId) {
        this.kingdeeId = kingdeeId;
    }
}
