package com.lorlalio.foundation.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A supplier of the share service as the supplier platform sees it.
 */
public class ShareSupplierVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
