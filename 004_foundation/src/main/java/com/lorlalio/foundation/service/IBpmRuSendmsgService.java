/*
 * Service contract for BpmRuSendmsgEntity over IBaseService, adding deletion of several ids with
 * one reason and a lookup by bpm id.
 */
package com.lorlalio.foundation.service;

import com.lorlalio.foundation.bean.BpmRuSendmsgEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBpmRuSendmsgService extends IBaseService<BpmRuSendmsgEntity> {

    void deleteMag(List<String> ids, String delReason);

    List<BpmRuSendmsgEntity> querylistByBpmId(String bpmId);
}
