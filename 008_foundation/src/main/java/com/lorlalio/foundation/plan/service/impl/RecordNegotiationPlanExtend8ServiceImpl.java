package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend8Entity;
import com.lorlalio.foundation.plan.mapper.RecordNegotiationPlanExtend8Mapper;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend8Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 谈判策划历史版本-扩展表8服务实现类
 *
 */
@Service("recordNegotiationPlanExtend8Service")
public class RecordNegotiationPlanExtend8ServiceImpl extends BaseServiceImpl<RecordNegotiationPlanExtend8Mapper, RecordNegotiationPlanExtend8Entity> implements IRecordNegotiationPlanExtend8Service {

}
