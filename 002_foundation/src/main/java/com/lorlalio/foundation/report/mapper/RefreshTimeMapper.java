/*
 * MyBatis mapper for refresh-time records; it declares no methods, so every CRUD operation is
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.foundation.report.mapper;

import com.lorlalio.foundation.report.bean.RefreshTimeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RefreshTimeMapper extends BaseCrudMapper<RefreshTimeEntity> {
}
