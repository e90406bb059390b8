/*
 * Request body for deleteMdmData: adds the list of mdm ids to delete to the inherited codes.
 */
package com.lorlalio.foundation.mdm.param;

import java.util.List;

public class DeleteParam extends BaseParam{
    private static final long serialVersionUID = 1L;

    private List<String> mdmIds;

    public List<String> getMdmIds() {
        return mdmIds;
    }

    public void setMdmIds(List<String> mdmIds) {
        this.mdmIds = mdmIds;
    }

    /**
     * Reads the inherited protected fields directly, so the output covers both codes as well as
     * the ids.
     */
    @Override
    public String toString() {
        return "DeleteParam [mdmIds=" + mdmIds + ", systemCode=" + systemCode + ", dataModelCode=" + dataModelCode + "]";
    }
}
