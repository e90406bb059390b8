/*
 * Carries one equipment archive entry and adds no fields to BaseVO.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * An equipment archive entry.
 */
public class EquipmentVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
