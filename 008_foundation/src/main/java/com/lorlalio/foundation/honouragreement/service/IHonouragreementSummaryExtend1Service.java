/*
 * Service contract for HonouragreementSummaryExtend1Entity with nothing beyond the inherited
 * IBaseService operations.
 */
package com.lorlalio.foundation.honouragreement.service;

import com.lorlalio.foundation.honouragreement.bean.HonouragreementSummaryExtend1Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IHonouragreementSummaryExtend1Service extends IBaseService<HonouragreementSummaryExtend1Entity> {

}
