/*
 * Declares a project archive value object with no fields beyond those it inherits from BaseVO.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A project archive.
 */
public class ProjectArchiveVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
