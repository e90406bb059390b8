package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend1Entity;
import com.lorlalio.foundation.plan.mapper.NegotiationPlanExtend1Mapper;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend1Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 谈判策划-扩展表1服务实现类
 *
 */
@Service("negotiationPlanExtend1Service")
public class NegotiationPlanExtend1ServiceImpl extends BaseServiceImpl<NegotiationPlanExtend1Mapper, NegotiationPlanExtend1Entity> implements INegotiationPlanExtend1Service {

}
