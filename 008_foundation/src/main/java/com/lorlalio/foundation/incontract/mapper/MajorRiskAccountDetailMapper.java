package com.lorlalio.foundation.incontract.mapper;

import com.lorlalio.foundation.incontract.bean.MajorRiskAccountDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 重大风险分解子表  Mapper 接口
 **/
@Mapper
public interface MajorRiskAccountDetailMapper extends BaseCrudMapper<MajorRiskAccountDetailEntity> {
}
