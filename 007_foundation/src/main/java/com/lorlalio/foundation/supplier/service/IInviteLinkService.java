/*
 * Declares the service contract for InviteLinkEntity records; every operation is inherited from
 * IBaseService, with none added here.
 */
package com.lorlalio.foundation.supplier.service;

import com.lorlalio.foundation.supplier.bean.InviteLinkEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInviteLinkService extends IBaseService<InviteLinkEntity> {
}
