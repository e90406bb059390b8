/*
 * Holds what one code element contributes to a bill code: a reference mark, its description, a
 * result value, a length and a system-time flag. BillCodeInfo reads the first four of these when
 * it is built from an element or has one appended.
 */
package com.lorlalio.foundation.billcode.elemproc.result;

public class BillCodeElemInfo {
    private String elemSNRefer = "";
    private String elemSNReferDesc = "";
    private String elemResultValue = "";
    /**
     * Defaults to 0, so an element whose length is never set adds nothing to the total length kept
     * in BillCodeInfo.
     */
    private int elemLength = 0;
    private boolean isSysTimeElem = false;

    public boolean isSysTimeElem() {
        return isSysTimeElem;
    }

    public void setSysTimeElem(boolean sysTimeElem) {
        isSysTimeElem = sysTimeElem;
    }

    public String getElemSNRefer() {
        return elemSNRefer;
    }

    public void setElemSNRefer(String elemSNRefer) {
        this.elemSNRefer = elemSNRefer;
    }

    public String getElemSNReferDesc() {
        return elemSNReferDesc;
    }

    public void setElemSNReferDesc(String elemSNReferDesc) {
        this.elemSNReferDesc = elemSNReferDesc;
    }

    public String getElemValue() {
        return elemResultValue;
    }

    public void setElemValue(String elemValue) {
        this.elemResultValue = elemValue;
    }

    public int getElemLength() {
        return elemLength;
    }

    public void setElemLength(int elemLength) {
        this.elemLength = elemLength;
    }
}
