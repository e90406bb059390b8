package com.lorlalio.foundation.incontract.mapper;

import com.lorlalio.foundation.incontract.bean.ChangeIncontractReviewEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 变更评审Mapper接口
 *
 */
@Mapper
public interface ChangeIncontractReviewMapper extends BaseCrudMapper<ChangeIncontractReviewEntity> {

}
