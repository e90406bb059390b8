package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend7Entity;
import com.lorlalio.foundation.plan.mapper.RecordNegotiationPlanExtend7Mapper;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend7Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 谈判策划历史版本-扩展表7服务实现类
 *
 */
@Service("recordNegotiationPlanExtend7Service")
public class RecordNegotiationPlanExtend7ServiceImpl extends BaseServiceImpl<RecordNegotiationPlanExtend7Mapper, RecordNegotiationPlanExtend7Entity> implements IRecordNegotiationPlanExtend7Service {

}
