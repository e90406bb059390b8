/*
 * Holds one material category with its name, codes, parent id, type, enabled flag and source id.
 * IMaterialApi returns it from its category routes, such as queryCategoryByCode, queryCategoryById
 * and queryCategoryListByPid.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A material category, with the inner code of its place in the category tree.
 */
public class MaterialCategoryVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String name;  //分类名称
    private String innerCode;  //内码
    private String code;  //分类编码
    private Long pid;  //上级分类id
    private Integer type;  //类型 2物资 3资产
    private Integer enabled;  //启用状态 1启用 0停用
    private String sourceId;  //来源id

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * type is an Integer whose 2 and 3 values follow the field note, but the class accepts any
     * value, including null.
     */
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

    /**
     * sourceId is text and is kept separate from the numeric pid and from the BaseVO columns.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
