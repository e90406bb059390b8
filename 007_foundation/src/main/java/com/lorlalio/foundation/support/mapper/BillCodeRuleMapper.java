/*
 * MyBatis mapper for bill code rule entities that declares nothing itself and uses only the
 * inherited BaseCrudMapper operations.
 */
package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.BillCodeRuleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BillCodeRuleMapper extends BaseCrudMapper<BillCodeRuleEntity> {
}
