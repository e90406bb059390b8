package com.lorlalio.foundation.ai.smart.service;

import com.lorlalio.foundation.ai.smart.bean.SmartReceiveDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 智能收单物料明细
 */
public interface ISmartReceiveDetailService extends IBaseService<SmartReceiveDetailEntity> {

}
