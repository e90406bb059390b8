package com.lorlalio.foundation.material.vo;

import java.io.Serializable;

/**
 * Stocktaking detail returned by ICheckApi.queryCheckByMonth. Callers read and write none of its
 * fields.
 */
public class CheckDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
