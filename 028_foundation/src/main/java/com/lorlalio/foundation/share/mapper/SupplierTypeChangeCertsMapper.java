/*
 * Declares the MyBatis mapper for the certificate rows of a supplier type change, inheriting every
 * operation from BaseCrudMapper.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.SupplierTypeChangeCertsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplierTypeChangeCertsMapper extends BaseCrudMapper<SupplierTypeChangeCertsEntity> {

}
