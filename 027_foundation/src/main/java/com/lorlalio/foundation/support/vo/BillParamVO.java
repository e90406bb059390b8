package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A bill parameter of the parameter configuration.
 */
public class BillParamVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
