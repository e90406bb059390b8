/*
 * Declares the MyBatis mapper for sub leader unbind records; all of its operations come from
 * BaseCrudMapper.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.SubLeaderUnbindEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubLeaderUnbindMapper extends BaseCrudMapper<SubLeaderUnbindEntity> {

}
