/*
 * Value object for a 筑材网 project; declares nothing beyond BaseVO.
 */
package com.lorlalio.foundation.bulidMaterialMdm.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 筑材网项目
 */
public class ProjectVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
