/*
 * Service contract for HonouragreementDataManageEntity that relies only on the operations
 * inherited from IBaseService.
 */
package com.lorlalio.foundation.honouragreement.service;

import com.lorlalio.foundation.honouragreement.bean.HonouragreementDataManageEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IHonouragreementDataManageService extends IBaseService<HonouragreementDataManageEntity> {

}
