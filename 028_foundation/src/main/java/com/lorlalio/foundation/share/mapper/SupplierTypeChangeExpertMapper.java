/*
 * Declares the MyBatis mapper for the expert rows of a supplier type change, adding nothing beyond
 * BaseCrudMapper.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.SupplierTypeChangeExpertEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplierTypeChangeExpertMapper extends BaseCrudMapper<SupplierTypeChangeExpertEntity> {

}
