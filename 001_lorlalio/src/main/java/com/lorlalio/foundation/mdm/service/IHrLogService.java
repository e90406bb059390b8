/*
 * Service contract for HrLogEnyity records, adding no methods beyond those inherited from
 * IBaseService.
 */
package com.lorlalio.foundation.mdm.service;

import com.lorlalio.foundation.mdm.bean.HrLogEnyity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IHrLogService extends IBaseService<HrLogEnyity> {


}
