package com.lorlalio.foundation.tenant.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Enterprise record of the enterprise clients; EnterpriseAndTenantVO adds the tenant details.
 * Callers read and write nothing beyond the shared columns of BaseVO.
 */
public class EnterpriseVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
