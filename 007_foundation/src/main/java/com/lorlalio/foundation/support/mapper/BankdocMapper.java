/*
 * MyBatis mapper for bank document rows that adds nothing to the inherited generic CRUD
 * operations.
 */
package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.BankdocEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BankdocMapper extends BaseCrudMapper<BankdocEntity> {

}
