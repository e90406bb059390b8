package com.lorlalio.foundation.analyticdatas.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Common base of the behaviour analytics results; TimeAnalysisVO and others add their own
 * figures. Callers read and write nothing beyond the shared columns of BaseVO.
 */
public class BehaviorDataAnalyticVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
