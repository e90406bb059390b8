/*
 * Adds nothing to BaseCrudMapper; all operations for EjcSdbjBpmFdEntity come from that base type.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bean.EjcSdbjBpmFdEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EjcSdbjBpmFdMapper extends BaseCrudMapper<EjcSdbjBpmFdEntity> {
}
