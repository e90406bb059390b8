/*
 * Maps one material line of a smart receipt to the ejc_ai_smart_receive_detail table through
 * MyBatis-Plus annotations. The remaining columns come from BaseEntity. A line holds the matched
 * material fields, quantity and amounts, the recognized name, spec and unit kept in separate
 * columns, and a match state and source. The class has no behaviour beyond plain getters and
 * setters, so nothing here checks or derives any value.
 */
package com.lorlalio.foundation.ai.smart.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 智能收单物料明细
 */
@TableName(value = "ejc_ai_smart_receive_detail")
public class SmartReceiveDetailEntity extends BaseEntity {

    /**
     * A fixed serialVersionUID keeps the serialized form's id stable when fields are added,
     * instead of letting the runtime compute one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /** 智能收单id */
    @TableField(value = "pid")
    private Long pid;

    /** 物资id */
    @TableField(value = "material_id")
    private Long materialId;

    /** 物资编码 */
    @TableField(value = "material_code")
    private String materialCode;

    /** 物资名称 */
    @TableField(value = "material_name")
    private String materialName;

    /** 物资分类id */
    @TableField(value = "material_type_id")
    private Long materialTypeId;

    /** 物资分类名称 */
    @TableField(value = "material_type_name")
    private String materialTypeName;

    /** 规格型号 */
    @TableField(value = "spec")
    private String spec;

    /** 计量单位 */
    @TableField(value = "unit")
    private String unit;

    /** 品牌 */
    @TableField(value = "brand")
    private String brand;

    /** 数量 */
    @TableField(value = "num")
    private BigDecimal num;

    /** 单价 */
    @TableField(value = "price")
    private BigDecimal price;

    /** 金额 */
    @TableField(value = "money")
    private BigDecimal money;

    /** 备注 */
    @TableField(value = "memo")
    private String memo;

    /** 识别的物资名称 */
    @TableField(value = "ocr_name")
    private String ocrName;

    /** 识别的规格型号 */
    @TableField(value = "ocr_spec")
    private String ocrSpec;

    /** 识别的计量单位 */
    @TableField(value = "ocr_unit")
    private String ocrUnit;

    /** 匹配信息 */
    @TableField(value = "ocr_info")
    private String ocrInfo;

    /** 匹配状态：1 已匹配，0 未匹配 */
    @TableField(value = "match_state")
    private Integer matchState;

    /** 物资来源id */
    @TableField(value = "source_id")
    private String sourceId;

    /** 来源类型 */
    @TableField(value = "source_type")
    private String sourceType;

    /**
     * pid is a plain column holding the parent receipt id. No relation mapping is declared, so
     * loading the parent needs its own query.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    /**
     * The type id and type name are separate columns, so the name stored here is a copy beside the
     * id and is not looked up from it.
     */
    public Long getMaterialTypeId() {
        return materialTypeId;
    }

    public void setMaterialTypeId(Long materialTypeId) {
        this.materialTypeId = materialTypeId;
    }

    public String getMaterialTypeName() {
        return materialTypeName;
    }

    public void setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * num, price and money use BigDecimal so quantities and amounts avoid binary floating-point
     * rounding.
     */
    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * money is stored exactly as set; nothing here computes it from num and price. A caller that
     * wants 3 × 2.50 must set 7.50 itself.
     */
    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * The ocr fields are columns separate from materialName, spec and unit, so the recognized
     * values and the matched values are stored side by side.
     */
    public String getOcrName() {
        return ocrName;
    }

    public void setOcrName(String ocrName) {
        this.ocrName = ocrName;
    }

    public String getOcrSpec() {
        return ocrSpec;
    }

    public void setOcrSpec(String ocrSpec) {
        this.ocrSpec = ocrSpec;
    }

    public String getOcrUnit() {
        return ocrUnit;
    }

    public void setOcrUnit(String ocrUnit) {
        this.ocrUnit = ocrUnit;
    }

    public String getOcrInfo() {
        return ocrInfo;
    }

    public void setOcrInfo(String ocrInfo) {
        this.ocrInfo = ocrInfo;
    }

    public Integer getMatchState() {
        return matchState;
    }

    /**
     * Any Integer is accepted, including null; the 1/0 meaning appears only in the field's comment
     * and nothing here enforces it.
     */
    public void setMatchState(Integer matchState) {
        this.matchState = matchState;
    }

    /**
     * sourceId is a String, unlike the Long ids pid and materialId, so it can hold identifiers
     * that are not numbers.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
