/*
 * MyBatis mapper for MaterialAuditEntity that relies entirely on the operations BaseCrudMapper
 * declares.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.MaterialAuditEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialAuditMapper extends BaseCrudMapper<MaterialAuditEntity> {

}
