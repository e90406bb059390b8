package com.lorlalio.foundation.honouragreement.mapper;

import com.lorlalio.foundation.honouragreement.bean.HonouragreementDataManageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 资料管理子表
 */
@Mapper
public interface HonouragreementDataManageMapper extends BaseCrudMapper<HonouragreementDataManageEntity> {

}
