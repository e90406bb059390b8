/*
 * Records where a system date element sits in a generated code as a half-open range [start, end),
 * along with its display format and serial grouping mark.
 */
package com.lorlalio.foundation.billcode.elemproc.result;

/**
 * 系统日期元素在编码中的位置[start, end)、显示格式及其流水依据
 */
public class BillCodeSysDateInfo {
    /**
     * start is inclusive and end is exclusive, so end minus start is the length. An 8-character
     * date at offset 4 gives 4 and 12.
     */
    private int start;
    private int end;
    private String displayFormat;
    private String elemSNRefer;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getDisplayFormat() {
        return displayFormat;
    }

    public void setDisplayFormat(String displayFormat) {
        this.displayFormat = displayFormat;
    }

    public String getElemSNRefer() {
        return elemSNRefer;
    }

    public void setElemSNRefer(String elemSNRefer) {
        this.elemSNRefer = elemSNRefer;
    }
}
