package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend3Entity;
import com.lorlalio.foundation.plan.mapper.NegotiationPlanExtend3Mapper;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend3Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 谈判策划-扩展表3服务实现类
 *
 */
@Service("negotiationPlanExtend3Service")
public class NegotiationPlanExtend3ServiceImpl extends BaseServiceImpl<NegotiationPlanExtend3Mapper, NegotiationPlanExtend3Entity> implements INegotiationPlanExtend3Service {

}
