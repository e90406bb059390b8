/*
 * Declares a value object with no fields of its own; whatever it carries comes from BaseVO.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A professional subcontract category.
 */
public class ProsubCategoryVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
