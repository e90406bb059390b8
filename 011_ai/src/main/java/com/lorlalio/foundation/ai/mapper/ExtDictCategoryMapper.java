package com.lorlalio.foundation.ai.mapper;

import com.lorlalio.foundation.ai.bean.ExtDictCategoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 知识库扩展字段分类
 */
@Mapper
public interface ExtDictCategoryMapper extends BaseCrudMapper<ExtDictCategoryEntity> {

}
