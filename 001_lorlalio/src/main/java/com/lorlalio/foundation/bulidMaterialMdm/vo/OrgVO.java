/*
 * Value object for a 筑材网 department; declares nothing beyond BaseVO.
 */
package com.lorlalio.foundation.bulidMaterialMdm.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 筑材网部门
 */
public class OrgVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
