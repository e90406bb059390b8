/*
 * MyBatis mapper for CustomerEntity that, beside BaseCrudMapper's operations, adds list, count and
 * export queries. Each takes a params map whose keys the mapped statements read by name.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.CustomerEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CustomerMapper extends BaseCrudMapper<CustomerEntity> {
    List<CustomerEntity> queryList(Map<String, Object> params);

    Long queryCount(Map<String, Object> params);

    List<CustomerEntity> queryExportList(Map<String, Object>params);
}
