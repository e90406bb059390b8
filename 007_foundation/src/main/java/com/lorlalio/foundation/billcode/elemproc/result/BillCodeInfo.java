/*
 * Builds up the composed parts of one bill code rule. Each appended element, or each nested
 * BillCodeInfo, adds its reference mark, description and template onto the running buffers and
 * adds its length to the total. The template keeps a "##SN##" placeholder, which BillCodeEngine
 * replaces with a serial number. The engine also joins the reference mark with the rule key and
 * the tenant to key its cache and persistence records. Serial number settings and system-date
 * references are carried alongside these parts.
 */
package com.lorlalio.foundation.billcode.elemproc.result;

import java.util.ArrayList;
import java.util.List;

public class BillCodeInfo {
    /**
     * 规则主键
     */
    private String pk_bilcodebase = "";

    /**
     * 是否自动填充编码
     */
    private boolean isautofill = true;

    /**
     * 流水编码指标描述
     */
    private StringBuffer billCodeSNRefer = new StringBuffer();

    /**
     * 流水号指标名称
     */
    private StringBuffer billCodeSNReferDesc = new StringBuffer();

    /**
     * 最终编码模板
     */
    private StringBuffer billCodeTemplte = new StringBuffer();

    /**
     * 编码长度
     */
    private int billCodeLength = 0;

    private BillCodeSerialNumInfo serialNumInfo = new BillCodeSerialNumInfo();

    private List<BillCodeSysDateInfo> sysDateRefInfos = new ArrayList<BillCodeSysDateInfo>();

    public BillCodeInfo() {

    }

    /**
     * A null element leaves every buffer empty and the length at 0, the same as the no-argument
     * constructor.
     */
    public BillCodeInfo(BillCodeElemInfo eleminfo) {
        if (null != eleminfo) {
            billCodeSNRefer = new StringBuffer(eleminfo.getElemSNRefer());
            billCodeSNReferDesc = new StringBuffer(eleminfo.getElemSNReferDesc());
            billCodeTemplte = new StringBuffer(eleminfo.getElemValue());
            billCodeLength = eleminfo.getElemLength();
        }
    }

    /**
     * Order matters: the template and the reference mark are built left to right, so an element
     * added later lands after the earlier ones. A null argument throws NullPointerException.
     */
    public void addElemCodeInfo(BillCodeElemInfo elemCoreInfo) {
        billCodeSNRefer.append(elemCoreInfo.getElemSNRefer());
        billCodeSNReferDesc.append(elemCoreInfo.getElemSNReferDesc());
        billCodeTemplte.append(elemCoreInfo.getElemValue());
        billCodeLength += elemCoreInfo.getElemLength();
    }

    public void addBillCodeInfo(BillCodeInfo info) {
        billCodeSNRefer.append(info.getBillCodeSNRefer());
        billCodeSNReferDesc.append(info.getBillCodeSNReferDesc());
        billCodeTemplte.append(info.getBillCodeTemplte());
        // Reads the other info's length through its getter, so appending an info of length 5 to
        // one of length 3 gives 8.
        billCodeLength += info.getBillcodeLength();
    }

    public String getBillCodeSNRefer() {
        return billCodeSNRefer.toString();
    }

    public String getBillCodeSNReferDesc() {
        return billCodeSNReferDesc.toString();
    }

    public String getBillCodeTemplte() {
        return billCodeTemplte.toString();
    }

    public String getPk_bilcodebase() {
        return pk_bilcodebase;
    }

    public void setPk_bilcodebase(String pk_bilcodebase) {
        this.pk_bilcodebase = pk_bilcodebase;
    }

    public int getBillcodeLength() {
        return billCodeLength;
    }

    public void setBillcodeLength(int billcodeLength) {
        this.billCodeLength = billcodeLength;
    }

    public boolean isautofill() {
        return isautofill;
    }

    public void setIsautofill(boolean isautofill) {
        this.isautofill = isautofill;
    }

    public List<BillCodeSysDateInfo> getSysDateRefInfos() {
        return sysDateRefInfos;
    }

    public void setSysDateRefInfos(List<BillCodeSysDateInfo> sysDateRefInfos) {
        this.sysDateRefInfos = sysDateRefInfos;
    }

    public BillCodeSerialNumInfo getSerialNumInfo() {
        return serialNumInfo;
    }

    public void setSerialNumInfo(BillCodeSerialNumInfo serialNumInfo) {
        this.serialNumInfo = serialNumInfo;
    }
}
