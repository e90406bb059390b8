package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend5Entity;
import com.lorlalio.foundation.plan.mapper.ChangeNegotiationPlanExtend5Mapper;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend5Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 策划立项变更表-策划立项-扩展表5服务实现类
 *
 */
@Service("changeNegotiationPlanExtend5Service")
public class ChangeNegotiationPlanExtend5ServiceImpl extends BaseServiceImpl<ChangeNegotiationPlanExtend5Mapper, ChangeNegotiationPlanExtend5Entity> implements IChangeNegotiationPlanExtend5Service {

}
