package com.lorlalio.foundation.incontract.service.impl;

import com.lorlalio.foundation.incontract.bean.IncontractReviewContentEntity;
import com.lorlalio.foundation.incontract.mapper.IncontractReviewContentMapper;
import com.lorlalio.foundation.incontract.service.IIncontractReviewContentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 合同评审内容服务实现类
 *
 */
@Service("incontractReviewContentService")
public class IncontractReviewContentServiceImpl extends BaseServiceImpl<IncontractReviewContentMapper, IncontractReviewContentEntity> implements IIncontractReviewContentService {

}
