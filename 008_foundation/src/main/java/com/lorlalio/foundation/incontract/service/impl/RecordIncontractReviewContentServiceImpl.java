package com.lorlalio.foundation.incontract.service.impl;

import com.lorlalio.foundation.incontract.bean.RecordIncontractReviewContentEntity;
import com.lorlalio.foundation.incontract.mapper.RecordIncontractReviewContentMapper;
import com.lorlalio.foundation.incontract.service.IRecordIncontractReviewContentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 合同备案评审内容服务实现类
 *
 */
@Service("recordIncontractReviewContentService")
public class RecordIncontractReviewContentServiceImpl extends BaseServiceImpl<RecordIncontractReviewContentMapper, RecordIncontractReviewContentEntity> implements IRecordIncontractReviewContentService {

}
