/*
 * Adds only a fixed serial version to BaseVO; any data it carries is inherited.
 */
package com.lorlalio.foundation.bpm.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 推送第三方待办失败的记录
 */
public class EjcBpmThirdTodoErrorVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
