/*
 * Value object for a 筑材网 role; declares nothing beyond BaseVO.
 */
package com.lorlalio.foundation.bulidMaterialMdm.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 筑材网角色
 */
public class RoleVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
