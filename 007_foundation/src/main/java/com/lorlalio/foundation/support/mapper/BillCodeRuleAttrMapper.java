/*
 * MyBatis mapper for bill code rule attribute rows; besides the inherited CRUD it deletes every
 * attribute of one rule within one tenant.
 */
package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.BillCodeRuleAttrEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BillCodeRuleAttrMapper extends BaseCrudMapper<BillCodeRuleAttrEntity> {
    void deleteByRuleId(@Param("billCodeRuleId") Long billCodeRuleId, @Param("tenantId")Long tenantId);
}
