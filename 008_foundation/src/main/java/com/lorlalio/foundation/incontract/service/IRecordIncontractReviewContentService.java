package com.lorlalio.foundation.incontract.service;

import com.lorlalio.foundation.incontract.bean.RecordIncontractReviewContentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 评审内容服务类
 *
 */
public interface IRecordIncontractReviewContentService extends IBaseService<RecordIncontractReviewContentEntity> {

}
