/*
 * Carries one bill object together with the fetcher that reads its field values and a custom
 * serial-number reference mark, as plain get/set pairs with no checks.
 */
package com.lorlalio.foundation.billcode.model;

public class BillCodeBillVO {
    /**
     * Typed as Object so any bill class fits; the value fetcher is what interprets it.
     */
    private Object billVO;
    private IBillVOFieldValueFetcher valueFetcher;
    private String customSnReferMark;

    public Object getBillVO() {
        return billVO;
    }

    public void setBillVO(Object billVO) {
        this.billVO = billVO;
    }

    public IBillVOFieldValueFetcher getValueFetcher() {
        return valueFetcher;
    }

    public void setValueFetcher(IBillVOFieldValueFetcher valueFetcher) {
        this.valueFetcher = valueFetcher;
    }

    public String getCustomSnReferMark() {
        return customSnReferMark;
    }

    public void setCustomSnReferMark(String customSnReferMark) {
        this.customSnReferMark = customSnReferMark;
    }
}
