/*
 * Service contract for BillRoleEntity that adds nothing to the generic IBaseService operations.
 */
package com.lorlalio.foundation.bill.service;

import com.lorlalio.foundation.bill.bean.BillRoleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBillRoleService extends IBaseService<BillRoleEntity> {

}
