package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanEntity;
import com.lorlalio.foundation.plan.vo.RecordNegotiationPlanVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划历史版本服务类
 *
 */
public interface IRecordNegotiationPlanService extends IBaseService<RecordNegotiationPlanEntity> {

    /**
     * 历史版本详情：主表连同八张扩展表的内容
     */
    RecordNegotiationPlanVO queryRecordNegotiationPlanDetail(Long id);
}
