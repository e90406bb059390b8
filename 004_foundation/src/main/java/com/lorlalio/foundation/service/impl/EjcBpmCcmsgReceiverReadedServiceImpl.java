/*
 * Provides the inherited base service operations for the read-link entity and its mapper, with no
 * methods of its own. The message service injects its interface to batch-save read links after
 * messages are marked read.
 */
package com.lorlalio.foundation.service.impl;

import com.lorlalio.foundation.bean.EjcBpmCcmsgReceiverReadedEntity;
import com.lorlalio.foundation.mapper.EjcBpmCcmsgReceiverReadedMapper;
import com.lorlalio.foundation.service.IEjcBpmCcmsgReceiverReadedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class EjcBpmCcmsgReceiverReadedServiceImpl extends BaseServiceImpl<EjcBpmCcmsgReceiverReadedMapper, EjcBpmCcmsgReceiverReadedEntity> implements IEjcBpmCcmsgReceiverReadedService {
}
