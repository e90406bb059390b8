package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.SubleadersEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商分包负责人
 */
@Mapper
public interface SubleadersMapper extends BaseCrudMapper<SubleadersEntity> {
}
