package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend3Entity;
import com.lorlalio.foundation.plan.mapper.RecordNegotiationPlanExtend3Mapper;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend3Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 谈判策划历史版本-扩展表3服务实现类
 *
 */
@Service("recordNegotiationPlanExtend3Service")
public class RecordNegotiationPlanExtend3ServiceImpl extends BaseServiceImpl<RecordNegotiationPlanExtend3Mapper, RecordNegotiationPlanExtend3Entity> implements IRecordNegotiationPlanExtend3Service {

}
