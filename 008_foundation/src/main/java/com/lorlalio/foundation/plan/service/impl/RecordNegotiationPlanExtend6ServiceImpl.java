package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend6Entity;
import com.lorlalio.foundation.plan.mapper.RecordNegotiationPlanExtend6Mapper;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend6Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 谈判策划历史版本-扩展表6服务实现类
 *
 */
@Service("recordNegotiationPlanExtend6Service")
public class RecordNegotiationPlanExtend6ServiceImpl extends BaseServiceImpl<RecordNegotiationPlanExtend6Mapper, RecordNegotiationPlanExtend6Entity> implements IRecordNegotiationPlanExtend6Service {

}
