package com.lorlalio.foundation.analyticdatas.mapper;

import com.lorlalio.foundation.analyticdatas.bean.StaticBillPoolEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 单据池
 */
@Mapper
public interface StaticBillPoolMapper extends BaseCrudMapper<StaticBillPoolEntity> {

}
