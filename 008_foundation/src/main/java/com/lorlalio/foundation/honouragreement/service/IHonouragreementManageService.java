/*
 * Service contract for HonouragreementManageEntity that adds three list lookups keyed by project
 * id; two of them also take an orgId.
 */
package com.lorlalio.foundation.honouragreement.service;

import com.lorlalio.foundation.honouragreement.bean.HonouragreementManageEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IHonouragreementManageService extends IBaseService<HonouragreementManageEntity> {

    /**
     * This is the only lookup here that is keyed by project id alone.
     */
    List<HonouragreementManageEntity> selectHonouragreementManageByProjectId(Long projectId);

    List<HonouragreementManageEntity> selectUncommitedByProjectId(Long projectId, Long orgId);

    List<HonouragreementManageEntity> selectApprovingByProjectId(Long projectId, Long orgId);


}
