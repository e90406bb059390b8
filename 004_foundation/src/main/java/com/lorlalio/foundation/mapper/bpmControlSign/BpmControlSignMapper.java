package com.lorlalio.foundation.mapper.bpmControlSign;

import com.lorlalio.foundation.bean.BpmControlSignEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 会签控制
 *
 */
@Mapper
public interface BpmControlSignMapper extends BaseCrudMapper<BpmControlSignEntity> {
}
