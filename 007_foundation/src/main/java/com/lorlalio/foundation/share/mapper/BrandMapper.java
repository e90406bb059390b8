/*
 * MyBatis mapper for BrandEntity that declares nothing itself, so every operation comes from
 * BaseCrudMapper.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.BrandEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BrandMapper extends BaseCrudMapper<BrandEntity> {

}
