/*
 * Serial number settings for one bill code rule: the serial length, whether to pad, the pad
 * character, and the generator that BillCodeEngine calls to check, format and advance serial
 * numbers.
 */
package com.lorlalio.foundation.billcode.elemproc.result;

import com.lorlalio.foundation.billcode.sngenerator.ISNGenerator;

public class BillCodeSerialNumInfo {
    /**
     * Also sets how many characters getSNByBillCode cuts from a bill code, counted from the
     * position of the placeholder.
     */
    private int snLength;

    private boolean isAppendZero = true;

    private String snAppendChar = "0";

    private ISNGenerator snGenerator;

    public int getSnLength() {
        return snLength;
    }

    public void setSnLength(int snLength) {
        this.snLength = snLength;
    }

    public boolean isAppendZero() {
        return isAppendZero;
    }

    public void setAppendZero(boolean appendZero) {
        isAppendZero = appendZero;
    }

    public String getSnAppendChar() {
        return snAppendChar;
    }

    public void setSnAppendChar(String snAppendChar) {
        this.snAppendChar = snAppendChar;
    }

    public ISNGenerator getSnGenerator() {
        return snGenerator;
    }

    public void setSnGenerator(ISNGenerator snGenerator) {
        this.snGenerator = snGenerator;
    }
}
