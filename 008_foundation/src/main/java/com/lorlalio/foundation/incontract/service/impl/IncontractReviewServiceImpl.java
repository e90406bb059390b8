package com.lorlalio.foundation.incontract.service.impl;

import com.lorlalio.foundation.incontract.bean.IncontractReviewEntity;
import com.lorlalio.foundation.incontract.mapper.IncontractReviewMapper;
import com.lorlalio.foundation.incontract.service.IIncontractReviewService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 合同评审服务实现类
 *
 */
@Service("incontractReviewService")
public class IncontractReviewServiceImpl extends BaseServiceImpl<IncontractReviewMapper, IncontractReviewEntity> implements IIncontractReviewService {

}
