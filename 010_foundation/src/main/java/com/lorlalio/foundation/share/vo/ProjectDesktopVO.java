package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Project counts by business status for the desktop.
 */
public class ProjectDesktopVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
