/*
 * Service for print business objects that adds lookups by id, by code, and by metadata entity with
 * project to the base CRUD service.
 */
package com.lorlalio.foundation.print.service;

import com.lorlalio.foundation.print.bean.BusinessObjectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 打印业务对象
 */
public interface IBusinessObjectService extends IBaseService<BusinessObjectEntity> {

    /**
     * Returns the row with this primary key.
     */
    BusinessObjectEntity queryDetail(Long id);

    /**
     * 该编码的业务对象，没有时为null
     */
    BusinessObjectEntity getByCode(String code);

    /**
     * 元数据实体的业务对象，没有时为null
     */
    BusinessObjectEntity getByEntityIdAndProjectId(Long entityId, Long projectId);
}
