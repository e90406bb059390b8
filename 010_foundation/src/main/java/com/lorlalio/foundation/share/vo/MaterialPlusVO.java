/*
 * Holds one material found by a fuzzy match as plain fields with getters and setters and no
 * checks. It carries only part of what MaterialVO holds: no source id, unit code, status flags or
 * external id.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A material found by a fuzzy match.
 */
public class MaterialPlusVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String code;  //物资编码
    private String name;  //物资名称
    private String spec;  //规格型号
    private String unitName;  //计量单位
    private Long categoryId;  //物资分类id
    private String categoryName;  //物资分类名称
    /**
     * An Integer, so it stays null until set; values other than the two named in the field comment
     * are stored unchanged.
     */
    private Integer type;  //类型 2物资 3资产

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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
