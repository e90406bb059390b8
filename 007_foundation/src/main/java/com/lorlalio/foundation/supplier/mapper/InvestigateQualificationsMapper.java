package com.lorlalio.foundation.supplier.mapper;

import com.lorlalio.foundation.supplier.bean.InvestigateQualificationsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商考察单的资质Mapper
 */
@Mapper
public interface InvestigateQualificationsMapper extends BaseCrudMapper<InvestigateQualificationsEntity> {

}
