package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A customer of a project.
 */
public class CustomerProVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
