package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend5Entity;
import com.lorlalio.foundation.plan.mapper.NegotiationPlanExtend5Mapper;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend5Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 谈判策划-扩展表5服务实现类
 *
 */
@Service("negotiationPlanExtend5Service")
public class NegotiationPlanExtend5ServiceImpl extends BaseServiceImpl<NegotiationPlanExtend5Mapper, NegotiationPlanExtend5Entity> implements INegotiationPlanExtend5Service {

}
