/*
 * Holds one row of a category tree: pid names the parent and innerCode holds the id path, while
 * brand and subject are each kept as an id plus a copied name. The @TableName value is a single
 * literal, so the tenant-specific table must be picked outside this annotation.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 物资分类。与物资档案一样每个租户一张表 ejc_support_<租户id>_items_category，映射器按租户拼出表名。
 */
@TableName(value = "ejc_support_999999_items_category")
public class MaterialCategoryEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 分类编码 */
    @TableField(value = "code")
    private String code;

    /** 分类名称 */
    @TableField(value = "name")
    private String name;

    /** 上级分类id */
    @TableField(value = "pid")
    private Long pid;

    /** 内码：从根到本级的id路径 */
    @TableField(value = "inner_code")
    private String innerCode;

    /** 类型 2物资 3资产 */
    @TableField(value = "type")
    private Integer type;

    /** 启用状态 1启用 0停用 */
    @TableField(value = "enabled")
    private Integer enabled;

    /** 来源id */
    @TableField(value = "source_id")
    private String sourceId;

    /** 品牌id */
    @TableField(value = "brand_id")
    private Long brandId;

    /** 品牌名称 */
    @TableField(value = "brand_name")
    private String brandName;

    /** 科目id */
    @TableField(value = "subject_id")
    private Long subjectId;

    /** 科目名称 */
    @TableField(value = "subject_name")
    private String subjectName;

    /** 资产类型 */
    @TableField(value = "asset_type")
    private Integer assetType;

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

    /**
     * Must agree with innerCode: moving a category means changing pid and rebuilding the path of
     * the category and of every descendant, and this class does neither.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * The path is stored, not computed from pid, so it stays right only as long as the writer
     * rebuilds it.
     */
    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    /**
     * Only the values 2 and 3 have a meaning in the field comment; the Integer also accepts other
     * values and null.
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
     * Text, not a Long, so any id format is stored unchanged.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * brandId and brandName are separate columns; changing the brand's name elsewhere does not
     * update brandName here.
     */
    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Same id-plus-name pattern as the brand: subjectName is a copy that only changes when it is
     * set.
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

    /**
     * A separate Integer from type; this class links no rule between the two.
     */
    public Integer getAssetType() {
        return assetType;
    }

    public void setAssetType(Integer assetType) {
        this.assetType = assetType;
    }
}
