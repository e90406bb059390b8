package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.SupplierFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商附件
 */
@Mapper
public interface SupplierFileMapper extends BaseCrudMapper<SupplierFileEntity> {
}
