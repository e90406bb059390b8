package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A cooperation record of the share service.
 */
public class CooperateVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
