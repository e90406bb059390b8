package com.lorlalio.foundation.honouragreement.mapper;

import com.lorlalio.foundation.honouragreement.bean.HonouragreementManageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 总包合同履约策划
 */
@Mapper
public interface HonouragreementManageMapper extends BaseCrudMapper<HonouragreementManageEntity> {

}
