/*
 * Implements the template lookups by id and by code within a tenant.
 */
package com.lorlalio.foundation.print.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.print.bean.TemplateEntity;
import com.lorlalio.foundation.print.mapper.TemplateMapper;
import com.lorlalio.foundation.print.service.ITemplateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 打印模板
 */
@Service
public class TemplateServiceImpl extends BaseServiceImpl<TemplateMapper, TemplateEntity> implements ITemplateService {

    @Override
    public TemplateEntity detail(Long id) {
        return getById(id);
    }

    @Override
    public TemplateEntity detailByCode(String code, Long tenantId) {
        // The caller supplies the tenant explicitly; getOne with false returns one row when
        // several match, and null when none match.
        return getOne(new QueryWrapper<TemplateEntity>().eq("template_code", code).eq("tenant_id", tenantId), false);
    }
}
