/*
 * Declares the MyBatis mapper for MaterialUserTransferEntity; all its methods come from
 * BaseCrudMapper.
 */
package com.lorlalio.foundation.bulidMaterialMdm.mapper;

import com.lorlalio.foundation.bulidMaterialMdm.bean.MaterialUserTransferEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialUserTransferMapper extends BaseCrudMapper<MaterialUserTransferEntity> {

}
