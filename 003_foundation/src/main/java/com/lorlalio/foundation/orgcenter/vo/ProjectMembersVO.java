package com.lorlalio.foundation.orgcenter.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Project member record returned by IUserApi. Callers read and write nothing beyond the shared
 * columns of BaseVO.
 */
public class ProjectMembersVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
