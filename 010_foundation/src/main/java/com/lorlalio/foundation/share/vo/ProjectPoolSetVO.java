package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A project of the project pool.
 */
public class ProjectPoolSetVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
