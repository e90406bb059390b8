/*
 * Service contract for DataModelCusEntity, adding a lookup of the single record linked to a data
 * model id.
 */
package com.lorlalio.foundation.dataModel.service;

import com.lorlalio.foundation.dataModel.bean.DataModelCusEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDataModelCusService extends IBaseService<DataModelCusEntity> {


    DataModelCusEntity queryCusModelByModelId(Long dataModelId);
}
