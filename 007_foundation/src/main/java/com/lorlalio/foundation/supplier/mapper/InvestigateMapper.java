package com.lorlalio.foundation.supplier.mapper;

import com.lorlalio.foundation.supplier.bean.InvestigateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商考察单Mapper
 */
@Mapper
public interface InvestigateMapper extends BaseCrudMapper<InvestigateEntity> {

}
