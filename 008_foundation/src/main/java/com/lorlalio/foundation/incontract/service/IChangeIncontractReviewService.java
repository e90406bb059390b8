package com.lorlalio.foundation.incontract.service;

import com.lorlalio.foundation.incontract.bean.ChangeIncontractReviewEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 变更评审服务类
 *
 */
public interface IChangeIncontractReviewService extends IBaseService<ChangeIncontractReviewEntity> {

}
