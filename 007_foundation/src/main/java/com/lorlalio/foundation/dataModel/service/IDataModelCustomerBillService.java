/*
 * Service contract for customer bills that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.foundation.dataModel.service;

import com.lorlalio.foundation.dataModel.bean.DataModelCustomerBillEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDataModelCustomerBillService extends IBaseService<DataModelCustomerBillEntity> {


}
