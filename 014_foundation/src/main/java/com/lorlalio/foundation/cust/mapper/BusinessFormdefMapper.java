/*
 * MyBatis mapper for form definitions, whose extra delete takes a String id bound to its statement
 * under the name formdefId.
 */
package com.lorlalio.foundation.cust.mapper;

import com.lorlalio.foundation.cust.bean.BusinessFormdefEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BusinessFormdefMapper extends BaseCrudMapper<BusinessFormdefEntity> {

    void removeBusinessFormdefById(@Param("formdefId") String formdefId);
}
