/*
 * Service contract for DurationManagementEntity that extends the shared base service with a save
 * and a detail lookup, both working on DurationManagementVO.
 */
package com.lorlalio.foundation.honouragreement.service;

import com.lorlalio.foundation.honouragreement.bean.DurationManagementEntity;
import com.lorlalio.foundation.incontract.vo.DurationManagementVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDurationManagementService extends IBaseService<DurationManagementEntity> {

    DurationManagementVO insertOrUpdate(DurationManagementVO params);

    DurationManagementVO queryDetail(Long id);
}
