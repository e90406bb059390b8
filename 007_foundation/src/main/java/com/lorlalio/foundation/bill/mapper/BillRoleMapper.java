/*
 * MyBatis mapper for BillRoleEntity; every CRUD operation comes from BaseCrudMapper and it
 * declares none of its own.
 */
package com.lorlalio.foundation.bill.mapper;

import com.lorlalio.foundation.bill.bean.BillRoleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BillRoleMapper extends BaseCrudMapper<BillRoleEntity> {

}
