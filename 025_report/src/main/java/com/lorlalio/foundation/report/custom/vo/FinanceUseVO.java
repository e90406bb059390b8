/*
 * Carries one flat record of amounts keyed by organization, tenant, year and year-month, with
 * thirteen BigDecimal amount fields. The class only stores values through getters and setters and
 * does no conversion or validation, so any field left unset reads as null.
 */
package com.lorlalio.foundation.report.custom.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class FinanceUseVO implements Serializable {
    private static final Long serialVersionUID = 2779265683203439571L;

    /**
     * orgId and orgName are separate fields that are not kept consistent here; each setter writes
     * only its own value.
     */
    private Long orgId;
    private String orgName;
    /**
     * Year values are held as Strings, not dates or numbers, so their format is whatever the
     * producer writes, and sorting them is textual: "10" sorts before "9" unless the values are
     * zero-padded.
     */
    private String yyear;
    private String yyearMonth;
    /**
     * tenantId is a boxed Long, so it can be null, and comparing two of them needs equals rather
     * than ==, which compares references.
     */
    private Long tenantId;
    /**
     * The three settlement amounts on this and the next two lines are independent fields; no total
     * of them is computed here.
     */
    private BigDecimal materialSettleTaxMny;
    private BigDecimal subSettleTaxMoney;
    private BigDecimal equipmentSettleTaxMoney;
    /**
     * Amounts have no zero default, so summing them across records with BigDecimal.add needs a
     * null check first, or a NullPointerException is thrown.
     */
    private BigDecimal production;
    private BigDecimal partAReport;
    /**
     * Names such as yingshouweishou become JSON keys exactly as spelled when serialized through
     * these getters, so renaming a field or getter changes the key that consumers see.
     */
    private BigDecimal yingshouweishou;
    private BigDecimal backMoney;
    private BigDecimal openInvince;
    private BigDecimal jiesuanjine;
    private BigDecimal receiveInvince;
    private BigDecimal payMoney;
    private BigDecimal yingfuweifu;
    private BigDecimal zhangmianjine;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getYyear() {
        return yyear;
    }

    public void setYyear(String yyear) {
        this.yyear = yyear;
    }

    public String getYyearMonth() {
        return yyearMonth;
    }

    public void setYyearMonth(String yyearMonth) {
        this.yyearMonth = yyearMonth;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public BigDecimal getMaterialSettleTaxMny() {
        return materialSettleTaxMny;
    }

    public void setMaterialSettleTaxMny(BigDecimal materialSettleTaxMny) {
        this.materialSettleTaxMny = materialSettleTaxMny;
    }

    public BigDecimal getSubSettleTaxMoney() {
        return subSettleTaxMoney;
    }

    public void setSubSettleTaxMoney(BigDecimal subSettleTaxMoney) {
        this.subSettleTaxMoney = subSettleTaxMoney;
    }

    public BigDecimal getEquipmentSettleTaxMoney() {
        return equipmentSettleTaxMoney;
    }

    public void setEquipmentSettleTaxMoney(BigDecimal equipmentSettleTaxMoney) {
        this.equipmentSettleTaxMoney = equipmentSettleTaxMoney;
    }

    public BigDecimal getProduction() {
        return production;
    }

    public void setProduction(BigDecimal production) {
        this.production = production;
    }

    public BigDecimal getPartAReport() {
        return partAReport;
    }

    public void setPartAReport(BigDecimal partAReport) {
        this.partAReport = partAReport;
    }

    public BigDecimal getYingshouweishou() {
        return yingshouweishou;
    }

    public void setYingshouweishou(BigDecimal yingshouweishou) {
        this.yingshouweishou = yingshouweishou;
    }

    public BigDecimal getBackMoney() {
        return backMoney;
    }

    public void setBackMoney(BigDecimal backMoney) {
        this.backMoney = backMoney;
    }

    public BigDecimal getOpenInvince() {
        return openInvince;
    }

    public void setOpenInvince(BigDecimal openInvince) {
        this.openInvince = openInvince;
    }

    public BigDecimal getJiesuanjine() {
        return jiesuanjine;
    }

    public void setJiesuanjine(BigDecimal jiesuanjine) {
        this.jiesuanjine = jiesuanjine;
    }

    public BigDecimal getReceiveInvince() {
        return receiveInvince;
    }

    public void setReceiveInvince(BigDecimal receiveInvince) {
        this.receiveInvince = receiveInvince;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public BigDecimal getYingfuweifu() {
        return yingfuweifu;
    }

    public void setYingfuweifu(BigDecimal yingfuweifu) {
        this.yingfuweifu = yingfuweifu;
    }

    public BigDecimal getZhangmianjine() {
        return zhangmianjine;
    }

    public void setZhangmianjine(BigDecimal zhangmianjine) {
        this.zhangmianjine = zhangmianjine;
    }
}
