package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A module of the module tree, which bill types and flows are grouped by.
 */
public class ModuleVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
