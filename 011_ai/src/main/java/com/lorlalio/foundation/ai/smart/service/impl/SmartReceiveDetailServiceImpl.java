package com.lorlalio.foundation.ai.smart.service.impl;

import com.lorlalio.foundation.ai.smart.bean.SmartReceiveDetailEntity;
import com.lorlalio.foundation.ai.smart.mapper.SmartReceiveDetailMapper;
import com.lorlalio.foundation.ai.smart.service.ISmartReceiveDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 智能收单物料明细
 */
@Service
public class SmartReceiveDetailServiceImpl extends BaseServiceImpl<SmartReceiveDetailMapper, SmartReceiveDetailEntity> implements ISmartReceiveDetailService {

}
