/*
 * Groups ten amount series under one shared list of String labels in monthData, each series being
 * a FinanceUseResSubVO with its own values and total. It is a plain bean with no logic, so every
 * field stays null until its setter is called.
 */
package com.lorlalio.foundation.report.custom.vo;

import java.io.Serializable;
import java.util.List;

public class FinanceUseResVO implements Serializable {
    private static final Long serialVersionUID = 2779265683203439571L;

    /**
     * Labels for the series below; nothing here makes each series' list the same length as this
     * one, so code that pairs labels with values by index relies on whoever fills both.
     */
    private List<String> monthData;
    /**
     * Each series field is independent and may stay null when not set, so readers should check it
     * before calling getMonthData or getTotal on it.
     */
    private FinanceUseResSubVO production;
    private FinanceUseResSubVO partAReport;
    private FinanceUseResSubVO shouldRecNotRec;
    private FinanceUseResSubVO backMoney;
    private FinanceUseResSubVO openInvince;
    private FinanceUseResSubVO settleMoney;
    private FinanceUseResSubVO receiveInvince;
    private FinanceUseResSubVO payMoney;
    private FinanceUseResSubVO shouldPayNotPay;
    private FinanceUseResSubVO billMoney;

    public List<String> getMonthData() {
        return monthData;
    }

    public void setMonthData(List<String> monthData) {
        this.monthData = monthData;
    }

    public FinanceUseResSubVO getProduction() {
        return production;
    }

    public void setProduction(FinanceUseResSubVO production) {
        this.production = production;
    }

    public FinanceUseResSubVO getPartAReport() {
        return partAReport;
    }

    public void setPartAReport(FinanceUseResSubVO partAReport) {
        this.partAReport = partAReport;
    }

    public FinanceUseResSubVO getShouldRecNotRec() {
        return shouldRecNotRec;
    }

    public void setShouldRecNotRec(FinanceUseResSubVO shouldRecNotRec) {
        this.shouldRecNotRec = shouldRecNotRec;
    }

    public FinanceUseResSubVO getBackMoney() {
        return backMoney;
    }

    public void setBackMoney(FinanceUseResSubVO backMoney) {
        this.backMoney = backMoney;
    }

    /**
     * Bean-based JSON libraries take the property name from this getter, so the key is openInvince
     * exactly as spelled; renaming the getter changes the serialized field name.
     */
    public FinanceUseResSubVO getOpenInvince() {
        return openInvince;
    }

    public void setOpenInvince(FinanceUseResSubVO openInvince) {
        this.openInvince = openInvince;
    }

    public FinanceUseResSubVO getSettleMoney() {
        return settleMoney;
    }

    public void setSettleMoney(FinanceUseResSubVO settleMoney) {
        this.settleMoney = settleMoney;
    }

    public FinanceUseResSubVO getReceiveInvince() {
        return receiveInvince;
    }

    public void setReceiveInvince(FinanceUseResSubVO receiveInvince) {
        this.receiveInvince = receiveInvince;
    }

    public FinanceUseResSubVO getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(FinanceUseResSubVO payMoney) {
        this.payMoney = payMoney;
    }

    public FinanceUseResSubVO getShouldPayNotPay() {
        return shouldPayNotPay;
    }

    public void setShouldPayNotPay(FinanceUseResSubVO shouldPayNotPay) {
        this.shouldPayNotPay = shouldPayNotPay;
    }

    public FinanceUseResSubVO getBillMoney() {
        return billMoney;
    }

    public void setBillMoney(FinanceUseResSubVO billMoney) {
        this.billMoney = billMoney;
    }
}
