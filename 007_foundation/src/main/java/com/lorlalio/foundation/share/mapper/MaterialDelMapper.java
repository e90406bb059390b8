/*
 * MyBatis mapper for MaterialDelLogEntity that adds a bulk delete by id list to the inherited CRUD
 * operations.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.MaterialDelLogEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MaterialDelMapper extends BaseCrudMapper<MaterialDelLogEntity> {
    void deleteByIds(@Param("ids") List<Long> ids);
}
