/*
 * MyBatis mapper for employees. Beside the inherited CRUD methods, it adds map-driven list and
 * count queries, a state update, and list and count queries that return employees with job data.
 */
package com.lorlalio.foundation.oms.mapper;

import com.lorlalio.foundation.oms.bean.EmployeeEntity;
import com.lorlalio.foundation.oms.vo.EmployeeJobVO;
import com.lorlalio.foundation.oms.vo.EmployeeVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface EmployeeMapper extends BaseCrudMapper<EmployeeEntity> {
    /**
     * The filter keys in the params map are read by name in the mapped SQL statement.
     */
    long count(Map<String, Object> params);
    List<EmployeeVO> getList(Map<String, Object> params);

    void updateEmployeeState(@Param("id") Long id, @Param("state") Integer state);

    List<EmployeeJobVO> queryPostEmployeeList(Map<String, Object> params);

    Long queryPostEmployeeCount(Map<String, Object> params);
}
