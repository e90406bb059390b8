/*
 * Service contract for data model bills: the IBaseService operations plus deleting all bills of
 * one model.
 */
package com.lorlalio.foundation.dataModel.service;

import com.lorlalio.foundation.dataModel.bean.DataModelBillEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDataModelBillService extends IBaseService<DataModelBillEntity> {

    void deleteByModelId(Long modelId);

}
