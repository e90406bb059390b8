package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend4Entity;
import com.lorlalio.foundation.plan.mapper.RecordNegotiationPlanExtend4Mapper;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend4Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 谈判策划历史版本-扩展表4服务实现类
 *
 */
@Service("recordNegotiationPlanExtend4Service")
public class RecordNegotiationPlanExtend4ServiceImpl extends BaseServiceImpl<RecordNegotiationPlanExtend4Mapper, RecordNegotiationPlanExtend4Entity> implements IRecordNegotiationPlanExtend4Service {

}
