/*
 * MyBatis mapper for ejc_print_number rows; it inherits CRUD from BaseCrudMapper and adds nothing.
 */
package com.lorlalio.foundation.print.mapper;

import com.lorlalio.foundation.print.bean.NumberEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface NumberMapper extends BaseCrudMapper<NumberEntity> {
}
