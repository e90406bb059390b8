package com.lorlalio.foundation.service.bpmChangeVersionRecord;

import com.lorlalio.foundation.bean.EjcBpmChangeVersionRecordEntity;
import com.lorlalio.foundation.mapper.bpmChangeVersionRecord.BpmChangeVersionRecordMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: BpmChangeVersionRecordServiceImpl
 * @Description: <bpm流程版本变更记录服务实现类>
 */
@Service("bpmChangeVersionRecordService")
public class BpmChangeVersionRecordServiceImpl extends BaseServiceImpl<BpmChangeVersionRecordMapper, EjcBpmChangeVersionRecordEntity> implements IBpmChangeVersionRecordService {


}
