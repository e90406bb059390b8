/*
 * MyBatis mapper for SupplierEntity that adds list, count and export queries and a void
 * enableSupplierOrNot statement beside BaseCrudMapper's operations. All of them take a params map
 * that the mapped statements read by key.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.SupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplierMapper extends BaseCrudMapper<SupplierEntity> {
    List<SupplierEntity> queryList(Map<String, Object> params);

    Long queryCount(Map<String, Object> params);

    void enableSupplierOrNot(Map<String, Object> params);

    List<SupplierEntity> queryExportList(Map<String,Object> params);
}
