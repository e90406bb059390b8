package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A supplier category.
 */
public class SupplierCategoryVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
