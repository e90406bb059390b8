package com.lorlalio.foundation.incontract.mapper;

import com.lorlalio.foundation.incontract.bean.RecordIncontractReviewContentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 评审内容Mapper接口
 *
 */
@Mapper
public interface RecordIncontractReviewContentMapper extends BaseCrudMapper<RecordIncontractReviewContentEntity> {

}
