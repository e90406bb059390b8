package com.lorlalio.foundation.incontract.mapper;

import com.lorlalio.foundation.incontract.bean.MajorRiskAccountEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 重大风险分解主表  Mapper 接口
 **/
@Mapper
public interface MajorRiskAccountMapper extends BaseCrudMapper<MajorRiskAccountEntity> {

}
