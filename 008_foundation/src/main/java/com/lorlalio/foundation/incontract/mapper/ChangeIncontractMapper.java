package com.lorlalio.foundation.incontract.mapper;

import com.lorlalio.foundation.incontract.bean.ChangeIncontractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同变更表Mapper接口
 *
 */
@Mapper
public interface ChangeIncontractMapper extends BaseCrudMapper<ChangeIncontractEntity> {

}
