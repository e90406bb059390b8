package com.lorlalio.foundation.ai.smart.service;

import com.lorlalio.foundation.ai.smart.bean.SmartReceiveEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 智能收单
 */
public interface ISmartReceiveService extends IBaseService<SmartReceiveEntity> {

    /**
     * 保存收单及其物料明细（不写搜索索引）
     */
    boolean saveOrUpdateNoES(SmartReceiveEntity entity);

    /**
     * 开放接口的 accessToken
     */
    String getAccessToken();
}
