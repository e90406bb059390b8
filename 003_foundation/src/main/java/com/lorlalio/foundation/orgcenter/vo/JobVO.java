package com.lorlalio.foundation.orgcenter.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Job record carried by SyncJobVO. Callers read and write nothing beyond the shared columns of
 * BaseVO.
 */
public class JobVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
