/*
 * Reads one tenant by primary key and returns it as a TenantVO, or null when no row has that id.
 */
package com.lorlalio.foundation.oms.service.impl;

import com.lorlalio.foundation.oms.bean.TenantEntity;
import com.lorlalio.foundation.oms.mapper.TenantMapper;
import com.lorlalio.foundation.oms.service.ITenantService;
import com.lorlalio.foundation.oms.vo.TenantVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class TenantServiceImpl extends BaseServiceImpl<TenantMapper, TenantEntity> implements ITenantService {

    @Override
    public TenantVO selectById(Long tenantId) {
        // The inherited getById does the primary-key lookup; mapping is skipped when nothing is
        // found.
        TenantEntity entity = this.getById(tenantId);
        if (entity != null) {
            TenantVO tenantVo = BeanMapper.map(entity, TenantVO.class);
            return tenantVo;
        } else {
            return null;
        }
    }


}
