/*
 * Service contract for the sub leader rows of a supplier type change, with only the methods of
 * IBaseService.
 */
package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.SupplierTypeChangeSubLeaderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierTypeChangeSubLeaderService extends IBaseService<SupplierTypeChangeSubLeaderEntity> {

}
