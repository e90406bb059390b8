/*
 * MyBatis mapper for SupplierCategoryEntity with an empty body, so every operation comes from
 * BaseCrudMapper.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.SupplierCategoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplierCategoryMapper extends BaseCrudMapper<SupplierCategoryEntity> {

}
