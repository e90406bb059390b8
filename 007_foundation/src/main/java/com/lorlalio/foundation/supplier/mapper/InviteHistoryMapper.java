package com.lorlalio.foundation.supplier.mapper;

import com.lorlalio.foundation.supplier.bean.InviteHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商邀请单的历史业绩Mapper
 */
@Mapper
public interface InviteHistoryMapper extends BaseCrudMapper<InviteHistoryEntity> {

}
