/*
 * Reads configuration text (configInfo) by code at different scopes. The lookups cover any tenant,
 * the current tenant from InvocationInfoProxy, the current tenant with a fallback to tenant
 * 999999, and a batch of codes collected into a map. Each single-code method returns null when no
 * row matches.
 */
package com.lorlalio.foundation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.bean.EjcBpmConfigEntity;
import com.lorlalio.foundation.mapper.EjcBpmConfigMapper;
import com.lorlalio.foundation.service.IEjcBpmConfigService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class EjcBpmConfigServiceImpl extends BaseServiceImpl<EjcBpmConfigMapper, EjcBpmConfigEntity> implements IEjcBpmConfigService {
    @Override
    public String queryConfigByCode(String code) {
        QueryWrapper<EjcBpmConfigEntity> queryWrapper = new QueryWrapper<>();
        // No tenant filter is applied, so a code is looked up across all tenants.
        queryWrapper.eq("code",code);
        EjcBpmConfigEntity entity = super.getOne(queryWrapper);
        if (entity!= null){
            return entity.getConfigInfo();
        }
        return null;
    }

    @Override
    public String queryConfigByCodeAndTenant(String code) {
        QueryWrapper<EjcBpmConfigEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
        queryWrapper.eq("code",code);
        EjcBpmConfigEntity entity = super.getOne(queryWrapper);
        if (entity!= null){
            return entity.getConfigInfo();
        }
        return null;
    }

    @Override
    public String queryConfigByCodeTe(String code) {
        //首先查询上层有没有配置
        QueryWrapper<EjcBpmConfigEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
        queryWrapper.eq("code",code);
        EjcBpmConfigEntity entity = super.getOne(queryWrapper);
        if (entity!= null){
            return entity.getConfigInfo();
        }
        //如果上层没配置，就查找到SAAS的配置，如果没有才返回NULL
        QueryWrapper<EjcBpmConfigEntity> wrapper = new QueryWrapper<>();
        // Reached only when the current tenant has no row for the code; a row here is returned in
        // its place.
        wrapper.eq("tenant_id", 999999L);
        wrapper.eq("code",code);
        entity = super.getOne(wrapper);
        if (entity!= null){
            return entity.getConfigInfo();
        }
        return null;
    }

    @Override
    public Map<String, String> queryConfigByCodes(List<String> codes) {
        Map<String, String> result = new HashMap<>();
        QueryWrapper<EjcBpmConfigEntity> queryWrapper = new QueryWrapper<>();
        // No tenant filter is applied, so when two tenants hold the same code, the row listed
        // later overwrites the earlier one in the map. Codes with no row are simply absent from
        // the result.
        queryWrapper.in("code",codes);
        List<EjcBpmConfigEntity> entitys = this.list(queryWrapper);
        if (entitys != null && entitys.size()>0){
            for (EjcBpmConfigEntity entity : entitys){
                result.put(entity.getCode(),entity.getConfigInfo());
            }
        }
        return result;
    }
}
