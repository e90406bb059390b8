/*
 * Declares a contract type that adds no fields beyond BaseVO.
 */
package com.lorlalio.foundation.incontract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 合同信息
 */
public class IncontractVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
