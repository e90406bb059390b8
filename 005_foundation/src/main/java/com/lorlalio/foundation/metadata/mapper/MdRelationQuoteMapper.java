/*
 * Declares the MyBatis mapper for MdRelationQuoteEntity, inheriting CRUD operations from
 * BaseCrudMapper without adding any statements.
 */
package com.lorlalio.foundation.metadata.mapper;

import com.lorlalio.foundation.metadata.bean.MdRelationQuoteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MdRelationQuoteMapper extends BaseCrudMapper<MdRelationQuoteEntity> {
}
