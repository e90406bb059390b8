/*
 * Service for print templates that adds lookups by id and by code within a tenant.
 */
package com.lorlalio.foundation.print.service;

import com.lorlalio.foundation.print.bean.TemplateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 打印模板
 */
public interface ITemplateService extends IBaseService<TemplateEntity> {

    /**
     * Returns the row with this primary key.
     */
    TemplateEntity detail(Long id);

    /**
     * 租户下该编码的模板，没有时为null
     */
    TemplateEntity detailByCode(String code, Long tenantId);
}
