/*
 * Carries one equipment category and declares no fields of its own beyond BaseVO.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * An equipment category.
 */
public class EquipmentCategoryVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
