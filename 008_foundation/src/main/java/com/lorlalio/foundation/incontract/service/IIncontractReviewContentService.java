package com.lorlalio.foundation.incontract.service;

import com.lorlalio.foundation.incontract.bean.IncontractReviewContentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 评审内容服务类
 *
 */
public interface IIncontractReviewContentService extends IBaseService<IncontractReviewContentEntity> {

}
