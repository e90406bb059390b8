/*
 * MyBatis mapper for business column entities that adds removal of every column belonging to one
 * table id.
 */
package com.lorlalio.foundation.cust.mapper;

import com.lorlalio.foundation.cust.bean.BusinessColumnEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BusinessColumnMapper extends BaseCrudMapper<BusinessColumnEntity> {

    void removeByTableId(Long tableId);
}
