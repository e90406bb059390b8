package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A customer of the share service.
 */
public class CustomerVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
