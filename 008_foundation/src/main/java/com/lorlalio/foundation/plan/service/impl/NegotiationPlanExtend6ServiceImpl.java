package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend6Entity;
import com.lorlalio.foundation.plan.mapper.NegotiationPlanExtend6Mapper;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend6Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 谈判策划-扩展表6服务实现类
 *
 */
@Service("negotiationPlanExtend6Service")
public class NegotiationPlanExtend6ServiceImpl extends BaseServiceImpl<NegotiationPlanExtend6Mapper, NegotiationPlanExtend6Entity> implements INegotiationPlanExtend6Service {

}
