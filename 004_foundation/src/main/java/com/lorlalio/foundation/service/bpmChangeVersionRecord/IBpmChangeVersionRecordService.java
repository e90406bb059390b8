package com.lorlalio.foundation.service.bpmChangeVersionRecord;

import com.lorlalio.foundation.bean.EjcBpmChangeVersionRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IBpmChangeVersionRecordService
 * @Description: <bpm流程版本变更记录服务接口>
 */
public interface IBpmChangeVersionRecordService extends IBaseService<EjcBpmChangeVersionRecordEntity> {

}
