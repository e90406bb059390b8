package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A measurement unit of the share service.
 */
public class UnitVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
