package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A bank of the bank archive.
 */
public class BankVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
