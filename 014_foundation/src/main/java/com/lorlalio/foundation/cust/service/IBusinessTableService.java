/*
 * Service contract for business tables: loading a filled table by id, saving it, and removing it
 * by primary key id.
 */
package com.lorlalio.foundation.cust.service;

import com.lorlalio.foundation.cust.bean.BusinessTableEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBusinessTableService extends IBaseService<BusinessTableEntity> {

    BusinessTableEntity getFilledByKey(String businessTableId);

    void saveBusinessTable(BusinessTableEntity tableEntity);

    void removeTableByPkId(String businessTableId);
}
