/*
 * Fetches the current tenant's row of DataModelTenantColumnEntity for one model column, matching
 * column_id and the tenant id of the running call.
 */
package com.lorlalio.foundation.dataModel.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.dataModel.bean.DataModelTenantColumnEntity;
import com.lorlalio.foundation.dataModel.mapper.DataModelTenantColumnMapper;
import com.lorlalio.foundation.dataModel.service.IDataModelTenantColumnService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Service for DataModelTenantColumnEntity, registered as "dataModelTenantColumnService".
 */
@Service("dataModelTenantColumnService")
public class DataModelTenantColumnServiceImpl extends BaseServiceImpl<DataModelTenantColumnMapper, DataModelTenantColumnEntity> implements IDataModelTenantColumnService {

    /**
     * The current tenant's display settings of one model column, or null when it has none.
     */
    @Override
    public DataModelTenantColumnEntity queryCusColumnByColumnId(Long columnId) {
        QueryWrapper<DataModelTenantColumnEntity> wrapper = new QueryWrapper<>();
        // A null columnId compares with = NULL and finds nothing, so the result is the same as for
        // an id with no row.
        wrapper.eq("column_id", columnId);
        wrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
        // LIMIT 1 keeps getOne to a single row when the tenant has more than one row for the
        // column; nothing is ordered, so the database picks which row wins.
        wrapper.last("LIMIT 1");
        return getOne(wrapper);
    }
}
