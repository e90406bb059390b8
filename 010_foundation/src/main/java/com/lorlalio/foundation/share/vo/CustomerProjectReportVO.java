package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A row of the customer report of project archives.
 */
public class CustomerProjectReportVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
