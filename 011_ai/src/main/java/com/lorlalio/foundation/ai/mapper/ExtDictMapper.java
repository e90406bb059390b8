package com.lorlalio.foundation.ai.mapper;

import com.lorlalio.foundation.ai.bean.ExtDictEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 知识库扩展字段
 */
@Mapper
public interface ExtDictMapper extends BaseCrudMapper<ExtDictEntity> {

}
