package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A log row of a push to the PSRM system.
 */
public class PsrmLogVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
