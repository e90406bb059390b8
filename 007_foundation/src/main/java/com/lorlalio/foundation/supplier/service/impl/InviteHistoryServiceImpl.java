/*
 * Registers the bean "inviteHistoryService", which implements IInviteHistoryService by extending
 * BaseServiceImpl bound to InviteHistoryMapper. It adds no methods.
 */
package com.lorlalio.foundation.supplier.service.impl;

import com.lorlalio.foundation.supplier.bean.InviteHistoryEntity;
import com.lorlalio.foundation.supplier.mapper.InviteHistoryMapper;
import com.lorlalio.foundation.supplier.service.IInviteHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("inviteHistoryService")
public class InviteHistoryServiceImpl extends BaseServiceImpl<InviteHistoryMapper, InviteHistoryEntity> implements IInviteHistoryService {

}
