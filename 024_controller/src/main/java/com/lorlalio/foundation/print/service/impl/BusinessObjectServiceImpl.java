/*
 * Implements the business-object lookups as MyBatis-Plus queries through the inherited mapper.
 */
package com.lorlalio.foundation.print.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.print.bean.BusinessObjectEntity;
import com.lorlalio.foundation.print.mapper.BusinessObjectMapper;
import com.lorlalio.foundation.print.service.IBusinessObjectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 打印业务对象
 */
@Service
public class BusinessObjectServiceImpl extends BaseServiceImpl<BusinessObjectMapper, BusinessObjectEntity> implements IBusinessObjectService {

    @Override
    public BusinessObjectEntity queryDetail(Long id) {
        return getById(id);
    }

    @Override
    public BusinessObjectEntity getByCode(String code) {
        // Passing false to getOne means duplicate codes return one of the rows instead of
        // throwing; no match returns null.
        return getOne(new QueryWrapper<BusinessObjectEntity>().eq("code", code), false);
    }

    @Override
    public BusinessObjectEntity getByEntityIdAndProjectId(Long entityId, Long projectId) {
        // Both columns must match; as in getByCode, extra matches return one row without raising
        // an error.
        return getOne(new QueryWrapper<BusinessObjectEntity>().eq("entity_id", entityId).eq("project_id", projectId), false);
    }
}
