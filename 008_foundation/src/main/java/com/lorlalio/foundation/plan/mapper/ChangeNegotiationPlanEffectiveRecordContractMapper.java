/*
 * MyBatis mapper for ChangeNegotiationPlanEffectiveRecordContractEntity that declares no
 * statements of its own and offers only the CRUD operations inherited from BaseCrudMapper.
 */
package com.lorlalio.foundation.plan.mapper;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanEffectiveRecordContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ChangeNegotiationPlanEffectiveRecordContractMapper extends BaseCrudMapper<ChangeNegotiationPlanEffectiveRecordContractEntity> {

}
