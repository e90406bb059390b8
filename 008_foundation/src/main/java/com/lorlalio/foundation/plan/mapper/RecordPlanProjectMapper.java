package com.lorlalio.foundation.plan.mapper;

import com.lorlalio.foundation.plan.bean.RecordPlanProjectEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 项目策划历史版本的 Mapper，增删改查都来自 BaseCrudMapper
 */
@Mapper
public interface RecordPlanProjectMapper extends BaseCrudMapper<RecordPlanProjectEntity> {

}
