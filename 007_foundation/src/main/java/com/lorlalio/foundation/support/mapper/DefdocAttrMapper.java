package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.DefdocAttrEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 基础档案表Mappper
 */
@Mapper
public interface DefdocAttrMapper extends BaseCrudMapper<DefdocAttrEntity> {

}
