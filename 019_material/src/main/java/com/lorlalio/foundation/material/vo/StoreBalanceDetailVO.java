/*
 * Holds one store balance line for a project, store and material. It has descriptive fields, then
 * quantity, unit price and amount, each with and without tax, for inbound, outbound, the previous
 * month's balance, the current balance and the input figures. IStoreBalanceApi returns it alone
 * from queryOutStore and as map values from queryMaterialConsumeMonth. It is a plain bean: every
 * field is set and read through its own accessor pair, and no method derives, checks or rounds a
 * value.
 */
package com.lorlalio.foundation.material.vo;

import java.math.BigDecimal;

/**
 * No constructor is declared, so Java supplies a no-argument one, and every field starts as null
 * until a setter runs.
 */
public class StoreBalanceDetailVO {

    private static final long serialVersionUID = 1L;

    //所属项目
    private Long projectId;

    //所属项目名称
    private String projectName;

    //所属仓库
    private Long storeId;

    //所属仓库名称
    private String storeName;

    //物料
    private Long materialCategoryId;

    //物料名称
    private String materialCategoryName;

    //物料编码
    private String materialCategoryCode;

    //物料种类
    private Integer materialCategoryType;

    //规格型号
    private String materialSpec;

    //计量单位
    private String materialUnit;

    //入库数量
    private BigDecimal instoreQuantity;

    //入库单价（含税）
    private BigDecimal instoreUnitPriceTax;

    //入库税率
    private BigDecimal instoreTaxRate;

    //入库单价（不含税）
    private BigDecimal instoreUnitPriceUntax;

    //入库金额（含税）
    private BigDecimal instoreAmountTax;

    //入库金额（不含税）
    private BigDecimal instoreAmountUntax;

    //出库数量
    private BigDecimal outstoreQuantity;

    //出库单价（含税）
    private BigDecimal outstoreUnitPriceTax;

    //出库单价（不含税）
    private BigDecimal outstoreUnitPriceUntax;

    //出库金额（含税）
    private BigDecimal outstoreAmountTax;

    //出库金额（不含税）
    private BigDecimal outstoreAmountUntax;

    //上月结存数量
    private BigDecimal lastQuantity;

    //上月结存单价（含税）
    private BigDecimal lastUnitPriceTax;

    //上月结存单价（不含税）
    private BigDecimal lastUnitPriceUntax;

    //上月结存金额（含税）
    private BigDecimal lastAmountTax;

    //上月结存金额（不含税）
    private BigDecimal lastAmountUntax;

    //结存数量
    private BigDecimal currentQuantity;

    //结存单价（含税）
    private BigDecimal currentUnitPriceTax;

    //结存单价（不含税）
    private BigDecimal currentUnitPriceUntax;

    //结存金额（含税）
    private BigDecimal currentAmountTax;

    //结存金额（不含税）
    private BigDecimal currentAmountUntax;

    //投入单价(含税)
    private BigDecimal actualUnitPriceTax;

    //投入单价(不含税)
    private BigDecimal actualUnitPriceUntax;

    //投入金额(含税)
    private BigDecimal actualAmountTax;

    //投入金额(不含税)
    private BigDecimal actualAmountUntax;

    /**
     * Each getter returns the field unchanged and each setter overwrites it, including with null.
     * No accessor depends on another, so calls may come in any order.
     */
    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * storeId and storeName are set separately, and nothing keeps the name in step with the id, so
     * changing one leaves the other as it was.
     */
    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * The material category is held three ways: id, name and code. queryOutStore takes the code,
     * not the id, as its parameter, so a caller matching results against its request should
     * compare materialCategoryCode.
     */
    public Long getMaterialCategoryId() {
        return materialCategoryId;
    }

    public void setMaterialCategoryId(Long materialCategoryId) {
        this.materialCategoryId = materialCategoryId;
    }

    public String getMaterialCategoryName() {
        return materialCategoryName;
    }

    public void setMaterialCategoryName(String materialCategoryName) {
        this.materialCategoryName = materialCategoryName;
    }

    public String getMaterialCategoryCode() {
        return materialCategoryCode;
    }

    public void setMaterialCategoryCode(String materialCategoryCode) {
        this.materialCategoryCode = materialCategoryCode;
    }

    /**
     * The Integer type code is stored as given, and no range or set of allowed values is checked.
     */
    public Integer getMaterialCategoryType() {
        return materialCategoryType;
    }

    public void setMaterialCategoryType(Integer materialCategoryType) {
        this.materialCategoryType = materialCategoryType;
    }

    public String getMaterialSpec() {
        return materialSpec;
    }

    public void setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
    }

    public String getMaterialUnit() {
        return materialUnit;
    }

    public void setMaterialUnit(String materialUnit) {
        this.materialUnit = materialUnit;
    }

    /**
     * Quantities, prices and amounts are independent BigDecimal fields. With instoreQuantity 10
     * and instoreUnitPriceTax 5, instoreAmountTax stays null until it is set; it is not 50.
     * Whoever fills the object must keep the three consistent.
     */
    public BigDecimal getInstoreQuantity() {
        return instoreQuantity;
    }

    public void setInstoreQuantity(BigDecimal instoreQuantity) {
        this.instoreQuantity = instoreQuantity;
    }

    public BigDecimal getInstoreUnitPriceTax() {
        return instoreUnitPriceTax;
    }

    public void setInstoreUnitPriceTax(BigDecimal instoreUnitPriceTax) {
        this.instoreUnitPriceTax = instoreUnitPriceTax;
    }

    /**
     * instoreTaxRate is the only rate in the class; the outbound, balance and input groups have no
     * rate field of their own.
     */
    public BigDecimal getInstoreTaxRate() {
        return instoreTaxRate;
    }

    public void setInstoreTaxRate(BigDecimal instoreTaxRate) {
        this.instoreTaxRate = instoreTaxRate;
    }

    /**
     * The untaxed price is not computed from the taxed price and the rate; both hold whatever the
     * setters last received.
     */
    public BigDecimal getInstoreUnitPriceUntax() {
        return instoreUnitPriceUntax;
    }

    public void setInstoreUnitPriceUntax(BigDecimal instoreUnitPriceUntax) {
        this.instoreUnitPriceUntax = instoreUnitPriceUntax;
    }

    public BigDecimal getInstoreAmountTax() {
        return instoreAmountTax;
    }

    public void setInstoreAmountTax(BigDecimal instoreAmountTax) {
        this.instoreAmountTax = instoreAmountTax;
    }

    public BigDecimal getInstoreAmountUntax() {
        return instoreAmountUntax;
    }

    public void setInstoreAmountUntax(BigDecimal instoreAmountUntax) {
        this.instoreAmountUntax = instoreAmountUntax;
    }

    /**
     * The outbound group mirrors the inbound one without the rate: quantity, then taxed and
     * untaxed unit price and amount.
     */
    public BigDecimal getOutstoreQuantity() {
        return outstoreQuantity;
    }

    public void setOutstoreQuantity(BigDecimal outstoreQuantity) {
        this.outstoreQuantity = outstoreQuantity;
    }

    public BigDecimal getOutstoreUnitPriceTax() {
        return outstoreUnitPriceTax;
    }

    public void setOutstoreUnitPriceTax(BigDecimal outstoreUnitPriceTax) {
        this.outstoreUnitPriceTax = outstoreUnitPriceTax;
    }

    public BigDecimal getOutstoreUnitPriceUntax() {
        return outstoreUnitPriceUntax;
    }

    public void setOutstoreUnitPriceUntax(BigDecimal outstoreUnitPriceUntax) {
        this.outstoreUnitPriceUntax = outstoreUnitPriceUntax;
    }

    public BigDecimal getOutstoreAmountTax() {
        return outstoreAmountTax;
    }

    public void setOutstoreAmountTax(BigDecimal outstoreAmountTax) {
        this.outstoreAmountTax = outstoreAmountTax;
    }

    public BigDecimal getOutstoreAmountUntax() {
        return outstoreAmountUntax;
    }

    public void setOutstoreAmountUntax(BigDecimal outstoreAmountUntax) {
        this.outstoreAmountUntax = outstoreAmountUntax;
    }

    /**
     * Nothing here links the previous month's balance, this month's movements and the current
     * balance. A value such as lastQuantity plus instoreQuantity minus outstoreQuantity is never
     * compared with currentQuantity.
     */
    public BigDecimal getLastQuantity() {
        return lastQuantity;
    }

    public void setLastQuantity(BigDecimal lastQuantity) {
        this.lastQuantity = lastQuantity;
    }

    public BigDecimal getLastUnitPriceTax() {
        return lastUnitPriceTax;
    }

    public void setLastUnitPriceTax(BigDecimal lastUnitPriceTax) {
        this.lastUnitPriceTax = lastUnitPriceTax;
    }

    public BigDecimal getLastUnitPriceUntax() {
        return lastUnitPriceUntax;
    }

    public void setLastUnitPriceUntax(BigDecimal lastUnitPriceUntax) {
        this.lastUnitPriceUntax = lastUnitPriceUntax;
    }

    /**
     * BigDecimal keeps the scale it was set with, so 5.0 and 5.00 differ under equals; compare
     * amounts with compareTo.
     */
    public BigDecimal getLastAmountTax() {
        return lastAmountTax;
    }

    public void setLastAmountTax(BigDecimal lastAmountTax) {
        this.lastAmountTax = lastAmountTax;
    }

    public BigDecimal getLastAmountUntax() {
        return lastAmountUntax;
    }

    public void setLastAmountUntax(BigDecimal lastAmountUntax) {
        this.lastAmountUntax = lastAmountUntax;
    }

    /**
     * The current balance fields are likewise plain storage, and a null means the value was never
     * set, not zero.
     */
    public BigDecimal getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(BigDecimal currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public BigDecimal getCurrentUnitPriceTax() {
        return currentUnitPriceTax;
    }

    public void setCurrentUnitPriceTax(BigDecimal currentUnitPriceTax) {
        this.currentUnitPriceTax = currentUnitPriceTax;
    }

    public BigDecimal getCurrentUnitPriceUntax() {
        return currentUnitPriceUntax;
    }

    public void setCurrentUnitPriceUntax(BigDecimal currentUnitPriceUntax) {
        this.currentUnitPriceUntax = currentUnitPriceUntax;
    }

    /**
     * Amounts are read back with the exact scale and precision given to the setter, and no
     * rounding mode applies here.
     */
    public BigDecimal getCurrentAmountTax() {
        return currentAmountTax;
    }

    public void setCurrentAmountTax(BigDecimal currentAmountTax) {
        this.currentAmountTax = currentAmountTax;
    }

    public BigDecimal getCurrentAmountUntax() {
        return currentAmountUntax;
    }

    public void setCurrentAmountUntax(BigDecimal currentAmountUntax) {
        this.currentAmountUntax = currentAmountUntax;
    }

    /**
     * The input group has unit prices and amounts but no quantity field, so a quantity for these
     * figures has to come from another group or from elsewhere.
     */
    public BigDecimal getActualUnitPriceTax() {
        return actualUnitPriceTax;
    }

    public void setActualUnitPriceTax(BigDecimal actualUnitPriceTax) {
        this.actualUnitPriceTax = actualUnitPriceTax;
    }

    public BigDecimal getActualUnitPriceUntax() {
        return actualUnitPriceUntax;
    }

    public void setActualUnitPriceUntax(BigDecimal actualUnitPriceUntax) {
        this.actualUnitPriceUntax = actualUnitPriceUntax;
    }

    public BigDecimal getActualAmountTax() {
        return actualAmountTax;
    }

    public void setActualAmountTax(BigDecimal actualAmountTax) {
        this.actualAmountTax = actualAmountTax;
    }

    /**
     * Like the rest, the last accessor pair has no side effects, so adding a field means adding
     * its own getter and setter in the same pattern.
     */
    public BigDecimal getActualAmountUntax() {
        return actualAmountUntax;
    }

    public void setActualAmountUntax(BigDecimal actualAmountUntax) {
        this.actualAmountUntax = actualAmountUntax;
    }
}
