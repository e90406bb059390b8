/*
 * Declares no fields of its own; all its state comes from BaseVO.
 */
package com.lorlalio.foundation.initData.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 企业开通时的初始化参数，tenantId 为新开通的租户
 */
public class EnterpriseInitVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
