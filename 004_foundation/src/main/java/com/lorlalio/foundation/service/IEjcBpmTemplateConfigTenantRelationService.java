package com.lorlalio.foundation.service;

import com.lorlalio.foundation.bean.EjcBpmTemplateConfigTenantRelationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 流程模板租户关系表
 *
 */
public interface IEjcBpmTemplateConfigTenantRelationService extends IBaseService<EjcBpmTemplateConfigTenantRelationEntity> {
}
