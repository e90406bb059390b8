/*
 * Adds nothing to BaseCrudMapper; all operations for EjcBpmAlltaskUserEntity come from that base
 * type.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bean.EjcBpmAlltaskUserEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EjcBpmAlltaskUserMapper extends BaseCrudMapper<EjcBpmAlltaskUserEntity> {
}
