/*
 * Holds the system code and data model code that DeleteParam, InsertParam and ListByIdsParam
 * inherit. The fields are protected so that subclass toString methods can read them directly.
 */
package com.lorlalio.foundation.mdm.param;

import java.io.Serializable;

public class BaseParam implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 系统代码
     */
    protected String systemCode;
    /**
     * 数据表模型代码
     */
    protected String dataModelCode;


    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public String getDataModelCode() {
        return dataModelCode;
    }

    public void setDataModelCode(String dataModelCode) {
        this.dataModelCode = dataModelCode;
    }


}
