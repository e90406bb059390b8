/*
 * Service contract for HonouragreementRiskMonitorEntity that adds one lookup building a
 * HonouragreementRiskMonitorVO from a record id together with a project id.
 */
package com.lorlalio.foundation.honouragreement.service;

import com.lorlalio.foundation.honouragreement.bean.HonouragreementRiskMonitorEntity;
import com.lorlalio.foundation.honouragreement.vo.HonouragreementRiskMonitorVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IHonouragreementRiskMonitorService extends IBaseService<HonouragreementRiskMonitorEntity> {

    HonouragreementRiskMonitorVO queryOtherInfo(Long id,Long projectId);
}
