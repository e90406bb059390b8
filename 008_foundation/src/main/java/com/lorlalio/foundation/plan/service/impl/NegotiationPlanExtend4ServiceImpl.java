package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend4Entity;
import com.lorlalio.foundation.plan.mapper.NegotiationPlanExtend4Mapper;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend4Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 谈判策划-扩展表4服务实现类
 *
 */
@Service("negotiationPlanExtend4Service")
public class NegotiationPlanExtend4ServiceImpl extends BaseServiceImpl<NegotiationPlanExtend4Mapper, NegotiationPlanExtend4Entity> implements INegotiationPlanExtend4Service {

}
