package com.lorlalio.foundation.supplier.mapper;

import com.lorlalio.foundation.supplier.bean.InvitePermitEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* @Description 类描述：InvitePermitEntity Mapper接口
* @ClassName InvitePermitMapper
*/
@Mapper
public interface InvitePermitMapper extends BaseCrudMapper<InvitePermitEntity> {

}
