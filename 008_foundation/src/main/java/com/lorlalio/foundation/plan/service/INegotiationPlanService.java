package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.NegotiationPlanEntity;
import com.lorlalio.foundation.plan.vo.NegotiationPlanVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划服务类
 *
 */
public interface INegotiationPlanService extends IBaseService<NegotiationPlanEntity> {

    /**
     * 谈判策划详情：主表连同八张扩展表的内容
     */
    CommonResponse<NegotiationPlanVO> queryNegotiationPlanDetail(Long id);
}
