package com.lorlalio.foundation.honouragreement.mapper;

import com.lorlalio.foundation.honouragreement.bean.HonouragreementDataManageMainEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 资料管理主表
 */
@Mapper
public interface HonouragreementDataManageMainMapper extends BaseCrudMapper<HonouragreementDataManageMainEntity> {

}
