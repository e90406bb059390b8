/*
 * Service contract for supplier type change bills; all of its methods come from IBaseService.
 */
package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.SupplierTypeChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierTypeChangeService extends IBaseService<SupplierTypeChangeEntity> {

}
