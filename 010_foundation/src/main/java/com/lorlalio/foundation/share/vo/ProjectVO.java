package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A project of the share service.
 */
public class ProjectVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
