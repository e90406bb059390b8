package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A material found by a fuzzy match.
 */
public class MaterialPlusVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
