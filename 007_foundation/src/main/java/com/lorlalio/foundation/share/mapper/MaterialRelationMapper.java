/*
 * MyBatis mapper for MaterialRelationEntity with no methods of its own, so every operation comes
 * from BaseCrudMapper.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.MaterialRelationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialRelationMapper extends BaseCrudMapper<MaterialRelationEntity> {

}
