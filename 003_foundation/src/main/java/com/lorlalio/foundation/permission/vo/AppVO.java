package com.lorlalio.foundation.permission.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * App record listed per role by RoleAppVO. Callers read and write nothing beyond the shared
 * columns of BaseVO.
 */
public class AppVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
