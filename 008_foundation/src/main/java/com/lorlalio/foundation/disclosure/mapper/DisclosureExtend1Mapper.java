package com.lorlalio.foundation.disclosure.mapper;

import com.lorlalio.foundation.disclosure.bean.DisclosureExtend1Entity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 附加信息Mapper接口
 * 
 */
@Mapper
public interface DisclosureExtend1Mapper extends BaseCrudMapper<DisclosureExtend1Entity> {

}
