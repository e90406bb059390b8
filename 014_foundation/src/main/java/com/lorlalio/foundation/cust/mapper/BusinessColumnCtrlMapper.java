/*
 * MyBatis mapper for column-control entities that adds bulk removal by owning table id to the base
 * CRUD operations.
 */
package com.lorlalio.foundation.cust.mapper;

import com.lorlalio.foundation.cust.bean.BusinessColumnCtrlEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BusinessColumnCtrlMapper extends BaseCrudMapper<BusinessColumnCtrlEntity> {

    void removeByTableId(Long tableId);
}
