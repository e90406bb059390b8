package com.lorlalio.foundation.analyticdatas.service;

import com.lorlalio.foundation.analyticdatas.bean.StaticBillPoolEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 单据池：保存从各业务服务抓取到的单据数据
 */
public interface IStaticBillPoolService extends IBaseService<StaticBillPoolEntity> {

    /**
     * 保存或更新抓取到的单据数据
     *
     * @param body 消息内容：单据行的 JSON 数组，每行以列名为键
     */
    void saveOrUpdateBillData(String body);
}
