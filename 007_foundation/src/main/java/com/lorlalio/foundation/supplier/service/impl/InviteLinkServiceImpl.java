/*
 * Spring bean "inviteLinkService" that takes all its persistence behaviour from BaseServiceImpl,
 * bound to InviteLinkMapper and InviteLinkEntity, and adds no methods of its own.
 */
package com.lorlalio.foundation.supplier.service.impl;

import com.lorlalio.foundation.supplier.bean.InviteLinkEntity;
import com.lorlalio.foundation.supplier.mapper.InviteLinkMapper;
import com.lorlalio.foundation.supplier.service.IInviteLinkService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("inviteLinkService")
public class InviteLinkServiceImpl extends BaseServiceImpl<InviteLinkMapper, InviteLinkEntity> implements IInviteLinkService {
}
