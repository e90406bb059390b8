/*
 * MyBatis mapper for MaterialAuditDetailEntity with an empty body, which leaves BaseCrudMapper to
 * supply every operation.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.MaterialAuditDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialAuditDetailMapper extends BaseCrudMapper<MaterialAuditDetailEntity> {

}
