/*
 * Gives BillCodeReturnEntity its database calls, all inherited from BaseCrudMapper, with no
 * queries of its own.
 */
package com.lorlalio.foundation.billcode.mapper;

import com.lorlalio.foundation.billcode.entity.BillCodeReturnEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BillCodeReturnMapper extends BaseCrudMapper<BillCodeReturnEntity> {
}
