package com.lorlalio.foundation.incontract.mapper;

import com.lorlalio.foundation.incontract.bean.RecordIncontractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同备案表Mapper接口
 *
 */
@Mapper
public interface RecordIncontractMapper extends BaseCrudMapper<RecordIncontractEntity> {

}
