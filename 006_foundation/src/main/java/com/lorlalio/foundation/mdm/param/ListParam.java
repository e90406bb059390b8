package com.lorlalio.foundation.mdm.param;

/**
 * Condition query param of IMdmApi.queryListByConditions and countListByConditions. Callers set
 * nothing beyond the inherited system and data model codes.
 */
public class ListParam extends BaseParam {
    private static final long serialVersionUID = 1L;

}
