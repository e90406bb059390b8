/*
 * Service contract for data sets, adding a delete whose ids are passed as one string.
 */
package com.lorlalio.foundation.dataModel.service;

import com.lorlalio.foundation.dataModel.bean.DataModelDataSetEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDataModelDataSetService extends IBaseService<DataModelDataSetEntity> {

    void deleteByIds(String ids);
}
