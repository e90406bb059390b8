/*
 * Adds nothing to BaseCrudMapper; all operations for BpmSetQuerySchemeEntity come from that base
 * type.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bean.BpmSetQuerySchemeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BpmSetQuerySchemeMapper extends BaseCrudMapper<BpmSetQuerySchemeEntity> {
}
