package com.lorlalio.foundation.incontract.service.impl;

import com.lorlalio.foundation.incontract.bean.ChangeIncontractReviewContentEntity;
import com.lorlalio.foundation.incontract.mapper.ChangeIncontractReviewContentMapper;
import com.lorlalio.foundation.incontract.service.IChangeIncontractReviewContentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 变更评审内容服务实现类
 *
 */
@Service("changeIncontractReviewContentService")
public class ChangeIncontractReviewContentServiceImpl extends BaseServiceImpl<ChangeIncontractReviewContentMapper, ChangeIncontractReviewContentEntity> implements IChangeIncontractReviewContentService {

}
