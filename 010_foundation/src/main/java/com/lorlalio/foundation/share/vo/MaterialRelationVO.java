package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A material of an organisation, tied to the material it was taken from.
 */
public class MaterialRelationVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
