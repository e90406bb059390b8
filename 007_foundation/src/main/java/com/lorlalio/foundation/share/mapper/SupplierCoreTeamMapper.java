package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.SupplierCoreTeamEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商的主要人员信息
 */
@Mapper
public interface SupplierCoreTeamMapper extends BaseCrudMapper<SupplierCoreTeamEntity> {
}
