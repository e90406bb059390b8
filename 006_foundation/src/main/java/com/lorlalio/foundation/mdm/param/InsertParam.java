/*
 * Request body for insertOrUpdateMdmData: the records to save, each a fastjson JSONObject, plus
 * the inherited codes.
 */
package com.lorlalio.foundation.mdm.param;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class InsertParam extends BaseParam{
    private static final long serialVersionUID = 1L;

    private List<JSONObject> saveData;

    public List<JSONObject> getSaveData() {
        return saveData;
    }

    public void setSaveData(List<JSONObject> saveData) {
        this.saveData = saveData;
    }

}
