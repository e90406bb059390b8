/*
 * MyBatis mapper for MdRelationEntity that adds one query returning a single MdRelationVO; the
 * Java parameter attribute is bound under the name sourceAttribute.
 */
package com.lorlalio.foundation.metadata.mapper;

import com.lorlalio.foundation.metadata.bean.MdRelationEntity;
import com.lorlalio.foundation.metadata.vo.MdRelationVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MdRelationMapper extends BaseCrudMapper<MdRelationEntity> {
    MdRelationVO queryApproveFieldRelation(@Param("sourceAttribute") String attribute, @Param("entityId") Long entityId);
}
