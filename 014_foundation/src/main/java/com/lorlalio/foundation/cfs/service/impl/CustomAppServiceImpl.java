/*
 * Looks up a custom application by its code, narrowed to the current tenant when the invocation
 * context carries one.
 */
package com.lorlalio.foundation.cfs.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.cfs.bean.CustomAppEntity;
import com.lorlalio.foundation.cfs.mapper.CustomAppMapper;
import com.lorlalio.foundation.cfs.service.ICustomAppService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 自定义应用
 */
@Service("customAppService")
public class CustomAppServiceImpl extends BaseServiceImpl<CustomAppMapper, CustomAppEntity> implements ICustomAppService {

    @Override
    public CustomAppEntity queryCustomAppByCode(String appCode) {
        QueryWrapper<CustomAppEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("app_code", appCode);
        // With no tenant in context the query is not scoped, so a code present in two tenants
        // returns whichever row the database lists first.
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (tenantId != null) {
            wrapper.eq("tenant_id", tenantId);
        }
        List<CustomAppEntity> apps = list(wrapper);
        // An empty result gives null, which queryDetail and queryPrintDetail turn into an error
        // response.
        return ListUtil.isEmpty(apps) ? null : apps.get(0);
    }
}
