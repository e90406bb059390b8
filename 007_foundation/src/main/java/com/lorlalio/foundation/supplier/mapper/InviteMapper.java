package com.lorlalio.foundation.supplier.mapper;

import com.lorlalio.foundation.supplier.bean.InviteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商邀请单Mapper
 */
@Mapper
public interface InviteMapper extends BaseCrudMapper<InviteEntity> {

}
