package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.BankAccountEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 银行账户
 */
@Mapper
public interface BankAccountMapper extends BaseCrudMapper<BankAccountEntity> {

}
