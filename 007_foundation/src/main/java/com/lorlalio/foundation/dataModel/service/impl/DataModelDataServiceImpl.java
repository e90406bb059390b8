/*
 * Service for data model data whose every operation is inherited from BaseServiceImpl over
 * DataModelDataMapper.
 */
package com.lorlalio.foundation.dataModel.service.impl;

import com.lorlalio.foundation.dataModel.bean.DataModelDataEntity;
import com.lorlalio.foundation.dataModel.mapper.DataModelDataMapper;
import com.lorlalio.foundation.dataModel.service.IDataModelDataService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The Service suffix in the bean name keeps it apart from the hook bean named dataModelData.
 */
@Service("dataModelDataService")
public class DataModelDataServiceImpl extends BaseServiceImpl<DataModelDataMapper, DataModelDataEntity> implements IDataModelDataService {

}
