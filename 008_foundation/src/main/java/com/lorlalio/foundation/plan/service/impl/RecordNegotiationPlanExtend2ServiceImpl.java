package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend2Entity;
import com.lorlalio.foundation.plan.mapper.RecordNegotiationPlanExtend2Mapper;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend2Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 谈判策划历史版本-扩展表2服务实现类
 *
 */
@Service("recordNegotiationPlanExtend2Service")
public class RecordNegotiationPlanExtend2ServiceImpl extends BaseServiceImpl<RecordNegotiationPlanExtend2Mapper, RecordNegotiationPlanExtend2Entity> implements IRecordNegotiationPlanExtend2Service {

}
