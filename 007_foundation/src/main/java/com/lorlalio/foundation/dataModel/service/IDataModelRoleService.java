/*
 * Service contract for data model roles, exposing only the inherited IBaseService operations.
 */
package com.lorlalio.foundation.dataModel.service;

import com.lorlalio.foundation.dataModel.bean.DataModelRoleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDataModelRoleService extends IBaseService<DataModelRoleEntity> {


}
