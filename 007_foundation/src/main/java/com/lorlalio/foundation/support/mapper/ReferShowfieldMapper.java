package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.ReferShowfieldEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 元数据参照显示字段表Mappper
 */
@Mapper
public interface ReferShowfieldMapper extends BaseCrudMapper<ReferShowfieldEntity> {
}
