/*
 * Service contract for column conditions, adding a delete that takes its ids as a list rather than
 * a string.
 */
package com.lorlalio.foundation.dataModel.service;

import com.lorlalio.foundation.dataModel.bean.DataModelColConditionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDataModelColConditionService extends IBaseService<DataModelColConditionEntity> {

    void deleteByIds(List<Long> ids);
}
