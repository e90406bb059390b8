package com.lorlalio.foundation.material.vo;

import java.io.Serializable;

/**
 * Receipt record posted to ICheckApi.updateWareHousingUseStatus. Callers read and write none of
 * its fields.
 */
public class GatherSendVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
