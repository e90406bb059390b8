/*
 * Service contract for tenant columns, adding a lookup of the one tenant-specific record tied to a
 * column id.
 */
package com.lorlalio.foundation.dataModel.service;

import com.lorlalio.foundation.dataModel.bean.DataModelTenantColumnEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDataModelTenantColumnService extends IBaseService<DataModelTenantColumnEntity> {

    DataModelTenantColumnEntity queryCusColumnByColumnId(Long columnId);
}
