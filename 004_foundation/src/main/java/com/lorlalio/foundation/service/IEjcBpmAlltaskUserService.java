package com.lorlalio.foundation.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.bean.EjcBpmAlltaskUserEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 流转过程所有环节入库表(主要用于分析操作审批各节点耗时)
 *
 */
public interface IEjcBpmAlltaskUserService extends IBaseService<EjcBpmAlltaskUserEntity> {

    /**
     * @Description: 根据业务单据ID与环节编码获取实际审批人
     * @param billId
     * @param nodeKey
     * @return com.alibaba.fastjson.JSONObject
     */
    JSONObject getTaskUser(Long billId, String nodeKey);

    /**
     * @Description: 根据单据ID删除
     * @param billId
     */
    void removeByBillId(Long billId);
}
