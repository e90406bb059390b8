/*
 * Carries one labour subcontract item and adds no fields to BaseVO.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A labour subcontract item.
 */
public class LabsubItemVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
