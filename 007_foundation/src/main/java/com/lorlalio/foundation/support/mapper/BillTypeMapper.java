/*
 * MyBatis mapper for bill types. Besides inherited CRUD it lists all bill types and counts the
 * rows of a named table whose named column holds a given bill id.
 */
package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.BillTypeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 *  基础单据Mappper
 */
@Mapper
public interface BillTypeMapper extends BaseCrudMapper<BillTypeEntity> {

    List<BillTypeEntity> queryAllBillTypeList();

    /**
     * 引用单据的表中引用该单据的行数
     */
    int countQuote(@Param("tableName") String tableName, @Param("columnName") String columnName, @Param("billId") Long billId);
}
