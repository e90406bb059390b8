package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A supplier of a project.
 */
public class SupplierProVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
