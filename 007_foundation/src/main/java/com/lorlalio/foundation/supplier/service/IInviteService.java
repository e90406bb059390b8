/*
 * Declares the service contract for InviteEntity records, taking all operations from IBaseService
 * and adding none.
 */
package com.lorlalio.foundation.supplier.service;

import com.lorlalio.foundation.supplier.bean.InviteEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInviteService extends IBaseService<InviteEntity> {
}
