package com.lorlalio.foundation.ai.mapper;

import com.lorlalio.foundation.ai.bean.SyncLockStateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租户物料知识库的同步锁
 */
@Mapper
public interface SyncLockStateMapper extends BaseCrudMapper<SyncLockStateEntity> {

}
