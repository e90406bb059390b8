/*
 * Service contract for BpmServicetaskEntity: insert, an update through updateStartprocess, and
 * lookup by deploy id and service task id.
 */
package com.lorlalio.foundation.service;

import com.lorlalio.foundation.bean.BpmServicetaskEntity;

public interface IBpmServicetaskService {
    void insert(BpmServicetaskEntity entity);

    void updateStartprocess(BpmServicetaskEntity entity);

    BpmServicetaskEntity selectByDeployIdAndServiceTaskId(String id, String serviceTaskId);
}
