package com.lorlalio.foundation.supplier.mapper;

import com.lorlalio.foundation.supplier.bean.InvitePermitLinkerEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* @Description 类描述：InvitePermitLinkerEntity Mapper接口
* @ClassName InvitePermitLinkerMapper
*/
@Mapper
public interface InvitePermitLinkerMapper extends BaseCrudMapper<InvitePermitLinkerEntity> {

}
