package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.DefdocEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 基础档案Mappper
 */
@Mapper
public interface DefdocMapper  extends BaseCrudMapper<DefdocEntity> {

}
