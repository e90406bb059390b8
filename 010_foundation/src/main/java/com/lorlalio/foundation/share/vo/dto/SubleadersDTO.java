package com.lorlalio.foundation.share.vo.dto;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A sub-leader of a supplier as handed between services.
 */
public class SubleadersDTO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
