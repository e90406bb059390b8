/*
 * MyBatis mapper for temporary storage entities: CRUD comes from BaseCrudMapper, plus a batch
 * delete whose list is bound as "ids".
 */
package com.lorlalio.foundation.temporaryStorage.mapper;

import com.lorlalio.foundation.temporaryStorage.bean.TemporaryStorageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TemporaryStorageMapper extends BaseCrudMapper<TemporaryStorageEntity> {
    void deleteByIds(@Param("ids") List<Long> ids);
}
