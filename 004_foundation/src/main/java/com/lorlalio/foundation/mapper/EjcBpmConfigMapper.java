/*
 * Adds nothing to BaseCrudMapper; all operations for EjcBpmConfigEntity come from that base type.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bean.EjcBpmConfigEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EjcBpmConfigMapper extends BaseCrudMapper<EjcBpmConfigEntity> {
}
