/*
 * Declares the MyBatis mapper for supplier type change bills, with every operation inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.SupplierTypeChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplierTypeChangeMapper extends BaseCrudMapper<SupplierTypeChangeEntity> {

}
