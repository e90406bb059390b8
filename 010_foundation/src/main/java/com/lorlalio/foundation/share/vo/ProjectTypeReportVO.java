package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A row of the project-type report of project archives.
 */
public class ProjectTypeReportVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
