package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend5Entity;
import com.lorlalio.foundation.plan.mapper.RecordNegotiationPlanExtend5Mapper;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend5Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 谈判策划历史版本-扩展表5服务实现类
 *
 */
@Service("recordNegotiationPlanExtend5Service")
public class RecordNegotiationPlanExtend5ServiceImpl extends BaseServiceImpl<RecordNegotiationPlanExtend5Mapper, RecordNegotiationPlanExtend5Entity> implements IRecordNegotiationPlanExtend5Service {

}
