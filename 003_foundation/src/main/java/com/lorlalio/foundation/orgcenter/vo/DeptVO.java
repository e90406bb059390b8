package com.lorlalio.foundation.orgcenter.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Department record of the ejc-idm-web org clients. Callers read and write nothing beyond the
 * shared columns of BaseVO.
 */
public class DeptVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
