/*
 * Registers a Spring service whose behaviour all comes from BaseServiceImpl, bound to
 * BpmApproveFunctionMapper and BpmApproveFunctionEntity. The class declares no members of its own.
 */
package com.lorlalio.foundation.service.impl;

import com.lorlalio.foundation.bean.BpmApproveFunctionEntity;
import com.lorlalio.foundation.mapper.BpmApproveFunctionMapper;
import com.lorlalio.foundation.service.IBpmApproveFunctionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class BpmApproveFunctionServiceImpl extends BaseServiceImpl<BpmApproveFunctionMapper, BpmApproveFunctionEntity> implements IBpmApproveFunctionService {


}
