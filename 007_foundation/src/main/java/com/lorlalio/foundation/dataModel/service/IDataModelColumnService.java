/*
 * Service contract for data model columns: base operations, a per-tenant listing returned as
 * DataModelColumnVO objects, and removal of one model's columns.
 */
package com.lorlalio.foundation.dataModel.service;

import com.lorlalio.foundation.dataModel.bean.DataModelColumnEntity;
import com.lorlalio.foundation.dataModel.vo.DataModelColumnVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDataModelColumnService extends IBaseService<DataModelColumnEntity> {

    List<DataModelColumnVO> queryListByTenant(Long tenantId);

    void deleteByModelId(Long modelId);
}
