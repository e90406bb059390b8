package com.lorlalio.foundation.supplier.mapper;

import com.lorlalio.foundation.supplier.bean.InvestigateAchieveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商考察单的业绩Mapper
 */
@Mapper
public interface InvestigateAchieveMapper extends BaseCrudMapper<InvestigateAchieveEntity> {

}
