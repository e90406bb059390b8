package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.CertsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商资质证件
 */
@Mapper
public interface CertsMapper extends BaseCrudMapper<CertsEntity> {
}
