package com.lorlalio.foundation.service;

import com.lorlalio.foundation.bean.BpmApproveFunctionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 审批流程配置
 *
 */
public interface IBpmApproveFunctionService extends IBaseService<BpmApproveFunctionEntity> {
}
