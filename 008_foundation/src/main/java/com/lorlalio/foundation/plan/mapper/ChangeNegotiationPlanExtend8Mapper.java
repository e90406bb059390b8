/*
 * MyBatis mapper for ChangeNegotiationPlanExtend8Entity that exposes only the CRUD operations it
 * inherits from BaseCrudMapper.
 */
package com.lorlalio.foundation.plan.mapper;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend8Entity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ChangeNegotiationPlanExtend8Mapper extends BaseCrudMapper<ChangeNegotiationPlanExtend8Entity> {

}
