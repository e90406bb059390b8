package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.BankCategoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 银行类别
 */
@Mapper
public interface BankCategoryMapper extends BaseCrudMapper<BankCategoryEntity> {

}
