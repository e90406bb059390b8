package com.lorlalio.foundation.incontract.service;

import com.lorlalio.foundation.incontract.bean.IncontractReviewEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 合同评审服务类
 *
 */
public interface IIncontractReviewService extends IBaseService<IncontractReviewEntity> {

}
