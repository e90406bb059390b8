/*
 * Declares no fields of its own; it carries only what BaseVO provides.
 */
package com.lorlalio.foundation.honouragreement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 总包合同履约策划
 */
public class HonouragreementManageVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
