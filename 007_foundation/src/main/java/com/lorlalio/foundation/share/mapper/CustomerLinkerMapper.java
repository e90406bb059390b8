/*
 * MyBatis mapper for CustomerLinkerEntity that adds nothing to the operations it inherits from
 * BaseCrudMapper.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.CustomerLinkerEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CustomerLinkerMapper extends BaseCrudMapper<CustomerLinkerEntity> {

}
