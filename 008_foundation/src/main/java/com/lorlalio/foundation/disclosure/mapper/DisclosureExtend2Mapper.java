package com.lorlalio.foundation.disclosure.mapper;

import com.lorlalio.foundation.disclosure.bean.DisclosureExtend2Entity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 附加信息Mapper接口
 * 
 */
@Mapper
public interface DisclosureExtend2Mapper extends BaseCrudMapper<DisclosureExtend2Entity> {

}
