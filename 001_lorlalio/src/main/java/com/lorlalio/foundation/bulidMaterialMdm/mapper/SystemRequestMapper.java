package com.lorlalio.foundation.bulidMaterialMdm.mapper;

import com.lorlalio.foundation.bulidMaterialMdm.bean.MadOrgEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description: 组织
 */
@Mapper
public interface SystemRequestMapper extends BaseCrudMapper<MadOrgEntity> {

}
