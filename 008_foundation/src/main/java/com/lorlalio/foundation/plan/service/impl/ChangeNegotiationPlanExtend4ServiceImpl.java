package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend4Entity;
import com.lorlalio.foundation.plan.mapper.ChangeNegotiationPlanExtend4Mapper;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend4Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 策划立项变更表-策划立项-扩展表4服务实现类
 *
 */
@Service("changeNegotiationPlanExtend4Service")
public class ChangeNegotiationPlanExtend4ServiceImpl extends BaseServiceImpl<ChangeNegotiationPlanExtend4Mapper, ChangeNegotiationPlanExtend4Entity> implements IChangeNegotiationPlanExtend4Service {

}
