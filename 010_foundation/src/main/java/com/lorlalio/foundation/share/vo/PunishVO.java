package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A disposal (punishment) of a supplier.
 */
public class PunishVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
