/*
 * Service contract for MajorRiskAccountDetailEntity that adds two batch counts. Each turns a list
 * of account ids into a map from account id to a count.
 */
package com.lorlalio.foundation.honouragreement.service;

import com.lorlalio.foundation.honouragreement.bean.MajorRiskAccountDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IMajorRiskAccountDetailService extends IBaseService<MajorRiskAccountDetailEntity> {

    Map<Long, Long> queryDetailCount(List<Long> accountIds);

    Map<Long, Long> queryFinishDetailCount(List<Long> accountIds);
}
