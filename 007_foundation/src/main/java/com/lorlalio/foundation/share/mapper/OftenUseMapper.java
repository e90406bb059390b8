/*
 * MyBatis mapper typed to OftenUseEntity that adds nothing to the operations BaseCrudMapper
 * declares.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.OftenUseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OftenUseMapper extends BaseCrudMapper<OftenUseEntity> {

}
