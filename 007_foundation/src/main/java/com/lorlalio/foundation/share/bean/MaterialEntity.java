/*
 * Holds one material or asset of a tenant's catalogue. Code, name, spec and unit describe it, and
 * categoryId with a copied categoryName places it in a category. Flags for enabled state, inbound
 * use, hiding and the AI sync sit beside nine free-text fields, def1 to def9. The @TableName value
 * is one literal table, so the tenant's table is chosen outside the annotation. All flags are
 * boxed Integers, so a column left empty reads back as null rather than 0.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 物资档案（物资或者物料）。每个租户一张表 ejc_support_<租户id>_items，平台（999999）的一张是各租户复制的模板；
 * 映射器按租户拼出表名。
 */
@TableName(value = "ejc_support_999999_items")
public class MaterialEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 物资编码 */
    @TableField(value = "code")
    private String code;

    /** 物资名称 */
    @TableField(value = "name")
    private String name;

    /** 规格型号 */
    @TableField(value = "spec")
    private String spec;

    /** 计量单位 */
    @TableField(value = "unit_name")
    private String unitName;

    /** 计量单位编码 */
    @TableField(value = "unit_code")
    private String unitCode;

    /** 物资分类id */
    @TableField(value = "category_id")
    private Long categoryId;

    /** 物资分类名称 */
    @TableField(value = "category_name")
    private String categoryName;

    /** 类型 2物资 3资产 */
    @TableField(value = "type")
    private Integer type;

    /** 来源id */
    @TableField(value = "source_id")
    private String sourceId;

    /** 启用状态 1启用 0停用 */
    @TableField(value = "enabled")
    private Integer enabled;

    /** 允许入库标识 0否 1是 */
    @TableField(value = "allow_in")
    private Integer allowIn;

    /** 隐藏标识 0否 1是 */
    @TableField(value = "hide")
    private Integer hide;

    /** 金蝶物料内码 */
    @TableField(value = "kingdee_id")
    private String kingdeeId;

    /** 已同步AI知识库 0否 1是 */
    @TableField(value = "ai_flag")
    private Integer aiFlag;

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
     * Free text; spec is stored as given, with no split into parts.
     */
    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * unitName and unitCode are set independently, so nothing here keeps the name in step with the
     * code.
     */
    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    /**
     * Points at a row of the category table by id; categoryName beside it is a copy that is not
     * refreshed when the category is renamed.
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

    /**
     * Uses the same 2 and 3 codes as MaterialCategoryEntity.type; nothing here checks that a
     * material's type matches its category's.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Stored as text, like CustomerEntity.sourceId.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Separate from hide: a material can be enabled and hidden at once, since this class does not
     * tie the two columns together.
     */
    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    /**
     * A 0/1 flag in an Integer; null is kept as null, not read as 0.
     */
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

    /**
     * A text id kept apart from sourceId; this class sets no link between them.
     */
    public String getKingdeeId() {
        return kingdeeId;
    }

    public void setKingdeeId(String kingdeeId) {
        this.kingdeeId = kingdeeId;
    }

    /**
     * Changes only when something sets it; changing other fields here does not reset it to 0.
     */
    public Integer getAiFlag() {
        return aiFlag;
    }

    public void setAiFlag(Integer aiFlag) {
        this.aiFlag = aiFlag;
    }

    /**
     * def1 to def9 are untyped text slots whose meaning this class does not define, so all callers
     * must agree on what each one holds.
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
}
