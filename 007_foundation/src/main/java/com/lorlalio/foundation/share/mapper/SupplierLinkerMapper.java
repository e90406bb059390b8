/*
 * MyBatis mapper for SupplierLinkerEntity that relies entirely on the operations BaseCrudMapper
 * declares.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.SupplierLinkerEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplierLinkerMapper extends BaseCrudMapper<SupplierLinkerEntity> {

}
