package com.lorlalio.foundation.ai.mapper;

import com.lorlalio.foundation.ai.bean.ExtDictRelationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 扩展字段与切片的关系
 */
@Mapper
public interface ExtDictRelationMapper extends BaseCrudMapper<ExtDictRelationEntity> {

}
