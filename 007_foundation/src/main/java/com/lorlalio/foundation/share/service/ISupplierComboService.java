/*
 * Service contract for SupplierComboEntity; all operations come from IBaseService, and none are
 * added.
 */
package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.SupplierComboEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierComboService extends IBaseService<SupplierComboEntity> {
}
