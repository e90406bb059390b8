/*
 * Service contract for supplier type change certificate rows, adding nothing to the generic
 * IBaseService.
 */
package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.SupplierTypeChangeCertsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierTypeChangeCertsService extends IBaseService<SupplierTypeChangeCertsEntity> {

}
