/*
 * Spring bean "inviteService" that inherits all its behaviour from BaseServiceImpl, bound to
 * InviteMapper and InviteEntity, with no methods of its own.
 */
package com.lorlalio.foundation.supplier.service.impl;

import com.lorlalio.foundation.supplier.bean.InviteEntity;
import com.lorlalio.foundation.supplier.mapper.InviteMapper;
import com.lorlalio.foundation.supplier.service.IInviteService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("inviteService")
public class InviteServiceImpl extends BaseServiceImpl<InviteMapper, InviteEntity> implements IInviteService {
}
