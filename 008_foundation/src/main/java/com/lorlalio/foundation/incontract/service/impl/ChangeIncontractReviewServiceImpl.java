package com.lorlalio.foundation.incontract.service.impl;

import com.lorlalio.foundation.incontract.bean.ChangeIncontractReviewEntity;
import com.lorlalio.foundation.incontract.mapper.ChangeIncontractReviewMapper;
import com.lorlalio.foundation.incontract.service.IChangeIncontractReviewService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 变更评审服务实现类
 *
 */
@Service("changeIncontractReviewService")
public class ChangeIncontractReviewServiceImpl extends BaseServiceImpl<ChangeIncontractReviewMapper, ChangeIncontractReviewEntity> implements IChangeIncontractReviewService {

}
