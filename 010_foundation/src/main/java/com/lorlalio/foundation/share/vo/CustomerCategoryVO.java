package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A customer category.
 */
public class CustomerCategoryVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
