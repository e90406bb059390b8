/*
 * MyBatis mapper for ContractMdmEntity that declares no methods of its own and offers only what it
 * inherits from BaseCrudMapper.
 */
package com.lorlalio.business.mdm.mapper;

import com.lorlalio.business.mdm.bean.ContractMdmEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractMdmMapper extends BaseCrudMapper<ContractMdmEntity> {

}
