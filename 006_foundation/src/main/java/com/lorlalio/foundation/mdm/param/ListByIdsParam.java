/*
 * Request body for queryListByMdmIds: the mdm ids to fetch plus the inherited codes; its toString
 * has the same layout as DeleteParam's apart from the class name.
 */
package com.lorlalio.foundation.mdm.param;

import java.util.List;

public class ListByIdsParam extends BaseParam{
    private static final long serialVersionUID = 1L;

    private List<String> mdmIds;
    public List<String> getMdmIds() {
        return mdmIds;
    }
    public void setMdmIds(List<String> mdmIds) {
        this.mdmIds = mdmIds;
    }

    @Override
    public String toString() {
        return "ListByIdsParam [mdmIds=" + mdmIds + ", systemCode=" + systemCode + ", dataModelCode=" + dataModelCode
                + "]";
    }

}
