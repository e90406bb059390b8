/*
 * Registers a Spring service bean that offers only the inherited base service operations for the
 * EjcSdbjBpmFd entity and mapper, with no methods of its own.
 */
package com.lorlalio.foundation.service.impl;

import com.lorlalio.foundation.bean.EjcSdbjBpmFdEntity;
import com.lorlalio.foundation.mapper.EjcSdbjBpmFdMapper;
import com.lorlalio.foundation.service.IEjcSdbjBpmFdService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class EjcSdbjBpmFdServiceImpl extends BaseServiceImpl<EjcSdbjBpmFdMapper, EjcSdbjBpmFdEntity> implements IEjcSdbjBpmFdService {
}
