package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend1Entity;
import com.lorlalio.foundation.plan.mapper.RecordNegotiationPlanExtend1Mapper;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend1Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 谈判策划历史版本-扩展表1服务实现类
 *
 */
@Service("recordNegotiationPlanExtend1Service")
public class RecordNegotiationPlanExtend1ServiceImpl extends BaseServiceImpl<RecordNegotiationPlanExtend1Mapper, RecordNegotiationPlanExtend1Entity> implements IRecordNegotiationPlanExtend1Service {

}
