/*
 * Carries one labour subcontract category and adds no fields to BaseVO.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A labour subcontract category.
 */
public class LabsubCategoryVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
