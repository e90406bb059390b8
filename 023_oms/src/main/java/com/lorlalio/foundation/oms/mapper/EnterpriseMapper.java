/*
 * MyBatis mapper for EnterpriseEntity, limited to the CRUD methods inherited from BaseCrudMapper.
 */
package com.lorlalio.foundation.oms.mapper;

import com.lorlalio.foundation.oms.bean.EnterpriseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EnterpriseMapper extends BaseCrudMapper<EnterpriseEntity> {
}
