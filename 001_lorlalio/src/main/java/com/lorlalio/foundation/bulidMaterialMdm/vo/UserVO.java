/*
 * Value object for a 筑材网 user; declares nothing beyond BaseVO.
 */
package com.lorlalio.foundation.bulidMaterialMdm.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 筑材网人员
 */
public class UserVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
