/*
 * MyBatis mapper for customer bill rows; it declares nothing itself and uses only the CRUD
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.foundation.dataModel.mapper;

import com.lorlalio.foundation.dataModel.bean.DataModelCustomerBillEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DataModelCustomerBillMapper extends BaseCrudMapper<DataModelCustomerBillEntity> {


}
