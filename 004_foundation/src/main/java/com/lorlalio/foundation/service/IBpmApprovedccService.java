package com.lorlalio.foundation.service;

import com.lorlalio.foundation.bean.BpmApprovedccEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 审批流程配置
 *
 */
public interface IBpmApprovedccService extends IBaseService<BpmApprovedccEntity> {
}
