package com.lorlalio.foundation.ai.smart.mapper;

import com.lorlalio.foundation.ai.smart.bean.SmartReceiveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 智能收单
 */
@Mapper
public interface SmartReceiveMapper extends BaseCrudMapper<SmartReceiveEntity> {

}
