package com.lorlalio.foundation.mapper.bpmChangeVersionRecord;

import com.lorlalio.foundation.bean.EjcBpmChangeVersionRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 模板业务实体与对应最新bpm名称
 *
 */
@Mapper
public interface BpmChangeVersionRecordMapper extends BaseCrudMapper<EjcBpmChangeVersionRecordEntity> {
}
