/*
 * Service contract for business column entities that adds nothing beyond the base service
 * operations.
 */
package com.lorlalio.foundation.cust.service;

import com.lorlalio.foundation.cust.bean.BusinessColumnEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBusinessColumnService extends IBaseService<BusinessColumnEntity> {
}
