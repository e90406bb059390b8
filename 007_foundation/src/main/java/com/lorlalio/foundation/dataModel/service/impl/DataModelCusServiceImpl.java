/*
 * Looks up the current tenant's row of DataModelCusEntity for a given data model, filtering on
 * both data_model_id and tenant_id.
 */
package com.lorlalio.foundation.dataModel.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.dataModel.bean.DataModelCusEntity;
import com.lorlalio.foundation.dataModel.mapper.DataModelCusMapper;
import com.lorlalio.foundation.dataModel.service.IDataModelCusService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Service for DataModelCusEntity, registered as "dataModelCusService".
 */
@Service("dataModelCusService")
public class DataModelCusServiceImpl extends BaseServiceImpl<DataModelCusMapper, DataModelCusEntity> implements IDataModelCusService {

    /**
     * The current tenant's own name for the data model, or null when it has none.
     */
    @Override
    public DataModelCusEntity queryCusModelByModelId(Long dataModelId) {
        QueryWrapper<DataModelCusEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("data_model_id", dataModelId);
        // The tenant comes from InvocationInfoProxy rather than from a parameter, so the same
        // model id gives different rows for different tenants.
        wrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
        // LIMIT 1 is appended to the SQL so that several matching rows still yield a single
        // entity; with no ORDER BY, the database decides which one.
        wrapper.last("LIMIT 1");
        return getOne(wrapper);
    }
}
