package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A survey of a project of the pool.
 */
public class ProjectSurveyVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
