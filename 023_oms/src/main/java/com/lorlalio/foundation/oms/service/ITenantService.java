/*
 * Service contract for tenants that adds a lookup returning a TenantVO view by id.
 */
package com.lorlalio.foundation.oms.service;

import com.lorlalio.foundation.oms.bean.TenantEntity;
import com.lorlalio.foundation.oms.vo.TenantVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITenantService extends IBaseService<TenantEntity> {

    TenantVO selectById(Long id);
}
