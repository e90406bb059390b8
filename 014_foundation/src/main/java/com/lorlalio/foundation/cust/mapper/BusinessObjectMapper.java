/*
 * MyBatis mapper for business objects that also reads and writes the overall-arrangement value by
 * object code, bound to its statements as boCode.
 */
package com.lorlalio.foundation.cust.mapper;

import com.lorlalio.foundation.cust.bean.BusinessObjectEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BusinessObjectMapper extends BaseCrudMapper<BusinessObjectEntity> {

    void updateOverallArrangementByCode(@Param("boCode") String boCode, @Param("overallArrangement") String overallArrangement);

    String getOverallArrangementByCode(@Param("boCode") String boCode);
}
