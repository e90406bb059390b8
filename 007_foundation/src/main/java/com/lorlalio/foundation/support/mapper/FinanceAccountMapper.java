package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.FinanceAccountEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  系统自定义科目Mappper
 */
@Mapper
public interface FinanceAccountMapper extends BaseCrudMapper<FinanceAccountEntity> {
}
