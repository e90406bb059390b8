/*
 * Gives MyBatis access to disclosure rows: generic CRUD inherited from BaseCrudMapper plus one
 * custom update.
 */
package com.lorlalio.foundation.disclosure.mapper;

import com.lorlalio.foundation.disclosure.bean.DisclosureEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 交底信息Mapper接口
 *
 */
@Mapper
public interface DisclosureMapper extends BaseCrudMapper<DisclosureEntity> {
    void updateContract(@Param("contractAmount") BigDecimal contractAmount, @Param("signDate") String signDate, @Param("contractId") Long contractId);
}
