/*
 * MyBatis mapper for PsrmLogEntity that is empty apart from what BaseCrudMapper declares.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.PsrmLogEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PsrmLogMapper extends BaseCrudMapper<PsrmLogEntity> {

}
