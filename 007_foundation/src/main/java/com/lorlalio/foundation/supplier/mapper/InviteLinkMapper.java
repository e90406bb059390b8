package com.lorlalio.foundation.supplier.mapper;

import com.lorlalio.foundation.supplier.bean.InviteLinkEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商邀请链接Mapper
 */
@Mapper
public interface InviteLinkMapper extends BaseCrudMapper<InviteLinkEntity> {

}
