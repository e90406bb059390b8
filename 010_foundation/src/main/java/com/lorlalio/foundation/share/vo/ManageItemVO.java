package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A management item.
 */
public class ManageItemVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
