/*
 * Holds one row of the organisation–material relation table as a MyBatis-Plus entity, with each
 * field mapped to the column named in its @TableField and any other columns inherited from
 * BaseEntity. The pair of source organisation key and source material key identifies the outside
 * record. materialId, categoryId and the copied code, name, spec, model and unit describe the
 * matched material archive entry. The class has no logic: callers fill it through the setters and
 * read it back through the getters, and every value stays null until set.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 组织物资关系：外部组织的物资（来源组织、来源物资）与物资档案的对应，补全后同步到 ES 索引 ejc_wj_org_material_relation_es
 */
@TableName(value = "ejc_wj_org_material_relation")
public class MaterialRelationEntity extends BaseEntity {
    /**
     * Fixed version number for Java serialization, so adding or removing fields does not change
     * the value checked when a stored instance is read back; changing it makes earlier serialized
     * copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 来源组织主键 */
    @TableField(value = "source_org_id")
    private String sourceOrgId;

    /** 来源物资主键 */
    @TableField(value = "source_material_id")
    private String sourceMaterialId;

    /** 物资档案id */
    @TableField(value = "material_id")
    private Long materialId;

    /** 物资分类id */
    @TableField(value = "category_id")
    private Long categoryId;

    /** 物资分类名称 */
    @TableField(value = "category_name")
    private String categoryName;

    /** 物资分类内码 */
    @TableField(value = "inner_code")
    private String innerCode;

    /** 物资编码 */
    @TableField(value = "code")
    private String code;

    /** 物资名称 */
    @TableField(value = "name")
    private String name;

    /** 规格 */
    @TableField(value = "spec")
    private String spec;

    /** 型号 */
    @TableField(value = "model")
    private String model;

    /** 计量单位 */
    @TableField(value = "unit_name")
    private String unitName;

    /** 类型 1物资 */
    @TableField(value = "type")
    private Integer type;

    /** 启用状态 1启用 0停用 */
    @TableField(value = "enabled")
    private Integer enabled;

    /** 物资档案的来源id */
    @TableField(value = "source_id")
    private String sourceId;

    /** 自定义项1 */
    @TableField(value = "def1")
    private String def1;

    /** 自定义项2 */
    @TableField(value = "def2")
    private String def2;

    /** 自定义项3 */
    @TableField(value = "def3")
    private String def3;

    /** 自定义项4 */
    @TableField(value = "def4")
    private String def4;

    /** 自定义项5 */
    @TableField(value = "def5")
    private String def5;

    /** 自定义项6 */
    @TableField(value = "def6")
    private String def6;

    /** 自定义项7 */
    @TableField(value = "def7")
    private String def7;

    /** 自定义项8 */
    @TableField(value = "def8")
    private String def8;

    /** 自定义项9 */
    @TableField(value = "def9")
    private String def9;

    /** 自定义项10（补全处理时间） */
    @TableField(value = "def10")
    private String def10;

    /**
     * The outside organisation key is kept as text, not a number, so values with letters or
     * leading zeros come back exactly as they were stored.
     */
    public String getSourceOrgId() {
        return sourceOrgId;
    }

    public void setSourceOrgId(String sourceOrgId) {
        this.sourceOrgId = sourceOrgId;
    }

    /**
     * Also text, and set independently of sourceOrgId; nothing here checks that the pair is unique
     * or that both are present.
     */
    public String getSourceMaterialId() {
        return sourceMaterialId;
    }

    public void setSourceMaterialId(String sourceMaterialId) {
        this.sourceMaterialId = sourceMaterialId;
    }

    /**
     * Boxed Long, so it can be null; unboxing it to long without a check throws
     * NullPointerException.
     */
    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    /**
     * categoryId, categoryName and innerCode are three separate copies of the category; setting
     * one never updates the others.
     */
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

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Boxed Integer, so a test such as getType() == 1 throws NullPointerException when the column
     * is null; compare with Integer.valueOf(1).equals(getType()) instead.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Same null hazard as type: a null enabled value is neither 1 nor 0, so code that only checks
     * for 0 treats null as enabled.
     */
    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    /**
     * The archive's own source key is kept apart from sourceMaterialId, the outside system's key;
     * the two are set independently and nothing here keeps them equal.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * def1 to def9 carry no meaning in this class; they pass through unchanged as free text.
     */
    public String getDef1() {
        return def1;
    }

    public void setDef1(String def1) {
        this.def1 = def1;
    }

    public String getDef2() {
        return def2;
    }

    public void setDef2(String def2) {
        this.def2 = def2;
    }

    public String getDef3() {
        return def3;
    }

    public void setDef3(String def3) {
        this.def3 = def3;
    }

    public String getDef4() {
        return def4;
    }

    public void setDef4(String def4) {
        this.def4 = def4;
    }

    public String getDef5() {
        return def5;
    }

    public void setDef5(String def5) {
        this.def5 = def5;
    }

    public String getDef6() {
        return def6;
    }

    public void setDef6(String def6) {
        this.def6 = def6;
    }

    public String getDef7() {
        return def7;
    }

    public void setDef7(String def7) {
        this.def7 = def7;
    }

    public String getDef8() {
        return def8;
    }

    public void setDef8(String def8) {
        this.def8 = def8;
    }

    public String getDef9() {
        return def9;
    }

    public void setDef9(String def9) {
        this.def9 = def9;
    }

    /**
     * The completion processing time is held as free text rather than a date type, so sorting or
     * comparing these values depends on the format the writer chose; nothing here parses it.
     */
    public String getDef10() {
        return def10;
    }

    public void setDef10(String def10) {
        this.def10 = def10;
    }
}
