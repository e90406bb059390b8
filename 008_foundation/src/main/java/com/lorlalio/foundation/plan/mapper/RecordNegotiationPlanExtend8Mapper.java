package com.lorlalio.foundation.plan.mapper;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend8Entity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 谈判策划历史版本-扩展表8的 Mapper，增删改查都来自 BaseCrudMapper
 */
@Mapper
public interface RecordNegotiationPlanExtend8Mapper extends BaseCrudMapper<RecordNegotiationPlanExtend8Entity> {

}
