/*
 * Supplies the data model role service purely through BaseServiceImpl, typed to
 * DataModelRoleMapper and DataModelRoleEntity, and adds no methods of its own.
 */
package com.lorlalio.foundation.dataModel.service.impl;

import com.lorlalio.foundation.dataModel.bean.DataModelRoleEntity;
import com.lorlalio.foundation.dataModel.mapper.DataModelRoleMapper;
import com.lorlalio.foundation.dataModel.service.IDataModelRoleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("dataModelRoleService")
public class DataModelRoleServiceImpl extends BaseServiceImpl<DataModelRoleMapper, DataModelRoleEntity> implements IDataModelRoleService {
}
