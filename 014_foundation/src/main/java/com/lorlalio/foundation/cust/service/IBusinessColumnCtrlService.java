/*
 * Service contract for column-control entities that adds nothing beyond the base service
 * operations.
 */
package com.lorlalio.foundation.cust.service;

import com.lorlalio.foundation.cust.bean.BusinessColumnCtrlEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBusinessColumnCtrlService extends IBaseService<BusinessColumnCtrlEntity> {
}
