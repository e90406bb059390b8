package com.lorlalio.foundation.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A supplier as synchronised with the supplier platform.
 */
public class SuplSupplierVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
