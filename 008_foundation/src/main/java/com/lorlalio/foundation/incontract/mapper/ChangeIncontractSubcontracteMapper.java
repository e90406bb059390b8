package com.lorlalio.foundation.incontract.mapper;

import com.lorlalio.foundation.incontract.bean.ChangeIncontractSubcontracteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 变更分包约定Mapper接口
 *
 */
@Mapper
public interface ChangeIncontractSubcontracteMapper extends BaseCrudMapper<ChangeIncontractSubcontracteEntity> {

}
