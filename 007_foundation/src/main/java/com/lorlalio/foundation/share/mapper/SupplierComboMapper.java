/*
 * Declares the MyBatis mapper for SupplierComboEntity; every CRUD method comes from BaseCrudMapper
 * and none is added here.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.SupplierComboEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplierComboMapper extends BaseCrudMapper<SupplierComboEntity> {
}
