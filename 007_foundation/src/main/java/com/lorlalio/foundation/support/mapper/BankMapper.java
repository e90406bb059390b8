package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.BankEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 银行档案
 */
@Mapper
public interface BankMapper extends BaseCrudMapper<BankEntity> {

}
