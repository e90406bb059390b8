package com.lorlalio.foundation.incontract.mapper;

import com.lorlalio.foundation.incontract.bean.IncontractSubcontracteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包约定Mapper接口
 *
 */
@Mapper
public interface IncontractSubcontracteMapper extends BaseCrudMapper<IncontractSubcontracteEntity> {

}
