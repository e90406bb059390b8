package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * The query and answer of a fuzzy material match.
 */
public class MaterialFuzzyMatchVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
