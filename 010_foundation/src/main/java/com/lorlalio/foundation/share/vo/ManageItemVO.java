/*
 * Holds one management item: the category it belongs to, its code, name, unit of measure as text,
 * accounting subject and enabled flag. Every field starts null and is set only through its setter.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A management item.
 */
public class ManageItemVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long categoryId;  //类别id
    private String code;  //编码
    private String name;  //名称
    private String unitName;  //计量单位
    private Long subjectId;  //科目id
    private String subjectName;  //科目名称
    private Integer enabled;  //启用状态 1启用 0停用

    /**
     * categoryId is a plain Long, and nothing in this class checks that a category with that id
     * exists.
     */
    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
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

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * subjectId and subjectName are not kept in step here, so changing one leaves the other as it
     * was.
     */
    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }
}
