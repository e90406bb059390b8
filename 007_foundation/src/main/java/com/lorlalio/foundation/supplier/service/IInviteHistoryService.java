/*
 * Declares the service contract for InviteHistoryEntity records; all of its operations come from
 * IBaseService, with no members of its own.
 */
package com.lorlalio.foundation.supplier.service;

import com.lorlalio.foundation.supplier.bean.InviteHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInviteHistoryService extends IBaseService<InviteHistoryEntity> {
}
