package com.lorlalio.foundation.share.vo.dto;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A supplier as handed between services.
 */
public class SupplierDTO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
