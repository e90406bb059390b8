package com.lorlalio.foundation.share.vo.dto;

import com.lorlalio.foundation.supplier.vo.SupplierVO;

/**
 * A supplier as handed between services, with the supplier library's fields under its entity's names.
 */
public class SupplierDTO extends SupplierVO {
    private static final long serialVersionUID = 1L;
}
