package com.lorlalio.foundation.permission.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Role-to-user link returned by IRoleApi. Callers read and write nothing beyond the shared
 * columns of BaseVO.
 */
public class RoleUserRelationVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
