/*
 * Service contract for supplier type change expert rows, adding nothing to the generic
 * IBaseService.
 */
package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.SupplierTypeChangeExpertEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierTypeChangeExpertService extends IBaseService<SupplierTypeChangeExpertEntity> {

}
