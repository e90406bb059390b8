package com.lorlalio.foundation.ai.smart.mapper;

import com.lorlalio.foundation.ai.smart.bean.SmartReceiveDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 智能收单物料明细
 */
@Mapper
public interface SmartReceiveDetailMapper extends BaseCrudMapper<SmartReceiveDetailEntity> {

}
