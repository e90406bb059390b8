package com.lorlalio.foundation.honouragreement.mapper;

import com.lorlalio.foundation.honouragreement.bean.HonouragreementManageInagingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 履约超期滞后
 */
@Mapper
public interface HonouragreementManageInagingMapper extends BaseCrudMapper<HonouragreementManageInagingEntity> {

}
