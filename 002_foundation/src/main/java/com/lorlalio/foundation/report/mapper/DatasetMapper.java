/*
 * Report datasets use only the CRUD operations inherited from BaseCrudMapper; no queries of its
 * own.
 */
package com.lorlalio.foundation.report.mapper;

import com.lorlalio.foundation.report.bean.DatasetEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DatasetMapper extends BaseCrudMapper<DatasetEntity> {
}
