/*
 * Declares the MyBatis mapper for the sub leader rows of a supplier type change, entirely through
 * BaseCrudMapper.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.SupplierTypeChangeSubLeaderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplierTypeChangeSubLeaderMapper extends BaseCrudMapper<SupplierTypeChangeSubLeaderEntity> {

}
