/*
 * MyBatis mapper typed to CategoryBrandEntity that adds no methods, so callers get only what
 * BaseCrudMapper defines.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.CategoryBrandEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CategoryBrandMapper extends BaseCrudMapper<CategoryBrandEntity> {

}
