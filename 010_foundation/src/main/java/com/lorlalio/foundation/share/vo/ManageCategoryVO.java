package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A management-item category.
 */
public class ManageCategoryVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
