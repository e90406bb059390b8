/*
 * Service contract for BpmRelationEntity with one insert and lookups by pid, cid, bill id or inner
 * code.
 */
package com.lorlalio.foundation.service;

import com.lorlalio.foundation.bean.BpmRelationEntity;

import java.util.List;

public interface IBpmRelationService {

    void insert(BpmRelationEntity relationEntity);

    BpmRelationEntity selectByPid(String bpmId);

    BpmRelationEntity selectByCid(String instanceId);

    BpmRelationEntity selectByBillId(String s);

    /**
     * List form of selectByCid.
     */
    List<BpmRelationEntity> selectByCids(List<String> list);

    List<BpmRelationEntity> selectByInnercode(String innerCode);
}
