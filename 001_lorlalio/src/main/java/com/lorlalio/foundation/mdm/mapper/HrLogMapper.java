/*
 * Declares a MyBatis @Mapper for HrLogEnyity rows, adding nothing to the inherited BaseCrudMapper
 * operations.
 */
package com.lorlalio.foundation.mdm.mapper;

import com.lorlalio.foundation.mdm.bean.HrLogEnyity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface HrLogMapper extends BaseCrudMapper<HrLogEnyity> {


}
