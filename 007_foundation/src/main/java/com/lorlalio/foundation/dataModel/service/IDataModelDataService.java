/*
 * Service contract for data model data, limited to the operations IBaseService declares.
 */
package com.lorlalio.foundation.dataModel.service;

import com.lorlalio.foundation.dataModel.bean.DataModelDataEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDataModelDataService extends IBaseService<DataModelDataEntity> {


}
