/*
 * Holds only the codes that mark a job as main and as active; JobServiceImpl uses them as query
 * filters.
 */
package com.lorlalio.foundation.oms.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 人员任职
 */
public class JobVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 任职类型：主职 */
    public static final Integer JOB_TYPE_MAIN = 1;

    /** 任职状态：在任 */
    public static final Integer STATE_ACTIVE = 1;
}
