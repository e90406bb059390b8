/*
 * Approval log service that adds a lookup of log entries by bpmId to the base CRUD service.
 */
package com.lorlalio.foundation.service.bpmDealbpm;

import com.lorlalio.foundation.bean.EjcDealBpmLogEntity;
import com.lorlalio.foundation.vo.DealBpmLogVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDealbpmLogService extends IBaseService<EjcDealBpmLogEntity>{
	public List<DealBpmLogVO> queryByBpmId(String bpmId);
}
