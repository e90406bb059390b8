package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend3Entity;
import com.lorlalio.foundation.plan.mapper.ChangeNegotiationPlanExtend3Mapper;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend3Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 策划立项变更表-策划立项-扩展表3服务实现类
 *
 */
@Service("changeNegotiationPlanExtend3Service")
public class ChangeNegotiationPlanExtend3ServiceImpl extends BaseServiceImpl<ChangeNegotiationPlanExtend3Mapper, ChangeNegotiationPlanExtend3Entity> implements IChangeNegotiationPlanExtend3Service {

}
