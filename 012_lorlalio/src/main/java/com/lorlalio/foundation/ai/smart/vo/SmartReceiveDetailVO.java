/*
 * Carries one material line of a smart-receive bill, with two sides. The ocr* fields hold what
 * recognition read from the photo, and the materialId, code, name, type, spec and unit fields hold
 * the catalogue material it was matched to, so the two can be compared. pid points back to the
 * parent bill's id, and matchState says whether the match was made. The class holds values only
 * and derives none.
 */
package com.lorlalio.foundation.ai.smart.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 智能收单物料明细
 */
public class SmartReceiveDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 智能收单id */
    private Long pid;

    /** 物资id */
    private Long materialId;

    /** 物资编码 */
    private String materialCode;

    /** 物资名称 */
    private String materialName;

    /** 物资分类id */
    private Long materialTypeId;

    /** 物资分类名称 */
    private String materialTypeName;

    /** 规格型号 */
    private String spec;

    /** 计量单位 */
    private String unit;

    /** 品牌 */
    private String brand;

    /** 数量 */
    private BigDecimal num;

    /** 单价 */
    private BigDecimal price;

    /** 金额 */
    private BigDecimal money;

    /** 备注 */
    private String memo;

    /** 识别的物资名称 */
    private String ocrName;

    /** 识别的规格型号 */
    private String ocrSpec;

    /** 识别的计量单位 */
    private String ocrUnit;

    /** 匹配信息 */
    private String ocrInfo;

    /** 匹配状态：1 已匹配，0 未匹配 */
    private Integer matchState;

    /** 物资来源id */
    private String sourceId;

    /** 来源类型 */
    private String sourceType;

    public Long getPid() {
        return pid;
    }

    /**
     * pid must carry the parent bill's id for the line to be grouped under that bill; nothing here
     * checks that.
     */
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

    public BigDecimal getNum() {
        return num;
    }

    /**
     * num, price and money are independent; this class does not compute money from num × price.
     * For example, num 2 and price 3.5 do not make money 7 unless the caller sets it.
     */
    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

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

    public String getOcrName() {
        return ocrName;
    }

    /**
     * Recognized name, kept as read even after materialName is filled from a matched material, so
     * the original text stays visible.
     */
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

    /**
     * Free-text match notes; no structure is imposed here.
     */
    public void setOcrInfo(String ocrInfo) {
        this.ocrInfo = ocrInfo;
    }

    public Integer getMatchState() {
        return matchState;
    }

    /**
     * An Integer that can also be null, meaning no match decision has been recorded yet.
     */
    public void setMatchState(Integer matchState) {
        this.matchState = matchState;
    }

    public String getSourceId() {
        return sourceId;
    }

    /**
     * sourceId is a String, unlike the Long materialId, so it can hold ids that are not numeric.
     */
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
