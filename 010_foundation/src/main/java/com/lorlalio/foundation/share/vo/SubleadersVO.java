package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A sub-leader of a supplier.
 */
public class SubleadersVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
