package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A sub-leader of a supplier as pushed to the supplier platform.
 */
public class SubleadersPushVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
