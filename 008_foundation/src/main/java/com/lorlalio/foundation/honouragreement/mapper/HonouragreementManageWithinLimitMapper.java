package com.lorlalio.foundation.honouragreement.mapper;

import com.lorlalio.foundation.honouragreement.bean.HonouragreementManageWithinLimitEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 履约管理时限录入
 */
@Mapper
public interface HonouragreementManageWithinLimitMapper extends BaseCrudMapper<HonouragreementManageWithinLimitEntity> {

}
