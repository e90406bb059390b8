package com.lorlalio.foundation.plan.mapper;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 谈判策划历史版本的 Mapper，增删改查都来自 BaseCrudMapper
 */
@Mapper
public interface RecordNegotiationPlanMapper extends BaseCrudMapper<RecordNegotiationPlanEntity> {

}
