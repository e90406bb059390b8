package com.lorlalio.foundation.material.vo;

import java.io.Serializable;

/**
 * One row behind the totals of CostanalysistaxVO. Callers read and write none of its fields.
 */
public class CostanalysistaxdataVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
