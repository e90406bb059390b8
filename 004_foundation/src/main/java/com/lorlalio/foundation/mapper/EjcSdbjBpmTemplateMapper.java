/*
 * Adds nothing to BaseCrudMapper; all operations for EjcSdbjBpmTemplateEntity come from that base
 * type.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bean.EjcSdbjBpmTemplateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EjcSdbjBpmTemplateMapper extends BaseCrudMapper<EjcSdbjBpmTemplateEntity> {
}
