/*
 * Provides the inherited base service operations for the unread-link entity and its mapper, with
 * no methods of its own. The message service injects its interface to batch-save one unread link
 * per receiver when a message is created.
 */
package com.lorlalio.foundation.service.impl;

import com.lorlalio.foundation.bean.EjcBpmCcmsgReceiverUnreadEntity;
import com.lorlalio.foundation.mapper.EjcBpmCcmsgReceiverUnreadMapper;
import com.lorlalio.foundation.service.IEjcBpmCcmsgReceiverUnreadService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class EjcBpmCcmsgReceiverUnreadServiceImpl extends BaseServiceImpl<EjcBpmCcmsgReceiverUnreadMapper, EjcBpmCcmsgReceiverUnreadEntity> implements IEjcBpmCcmsgReceiverUnreadService {
}
