package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.ReferEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 元数据参照表Mappper
 */
@Mapper
public interface ReferMapper extends BaseCrudMapper<ReferEntity> {
}
