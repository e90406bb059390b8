package com.lorlalio.foundation.share.vo.dto;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A project of the project pool as handed between services.
 */
public class ProjectPoolDTO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
