package com.lorlalio.foundation.incontract.mapper;

import com.lorlalio.foundation.incontract.bean.IncontractReviewEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同评审Mapper接口
 *
 */
@Mapper
public interface IncontractReviewMapper extends BaseCrudMapper<IncontractReviewEntity> {

}
