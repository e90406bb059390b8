/*
 * MyBatis mapper for SupplierChangeBillEntity. It declares no methods of its own and inherits what
 * BaseCrudMapper provides.
 */
package com.lorlalio.foundation.supplierChange.mapper;

import com.lorlalio.foundation.supplierChange.bean.SupplierChangeBillEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplierChangeBillMapper extends BaseCrudMapper<SupplierChangeBillEntity> {

}
