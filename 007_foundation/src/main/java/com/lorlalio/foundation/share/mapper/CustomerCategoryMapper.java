/*
 * MyBatis mapper for CustomerCategoryEntity with an empty body, so every operation it offers is
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.CustomerCategoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CustomerCategoryMapper extends BaseCrudMapper<CustomerCategoryEntity> {

}
