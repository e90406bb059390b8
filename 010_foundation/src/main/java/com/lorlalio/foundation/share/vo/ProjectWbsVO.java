package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A node of a project's work breakdown structure.
 */
public class ProjectWbsVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
