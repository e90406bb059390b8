package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanEntity;
import com.lorlalio.foundation.plan.vo.ChangeNegotiationPlanVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 谈判策划变更单服务类
 *
 */
public interface IChangeNegotiationPlanService extends IBaseService<ChangeNegotiationPlanEntity> {

    /**
     * 保存变更单：主表与八张扩展表同一 id，并把所变更的谈判策划标为变更中（changeState 2）
     */
    ChangeNegotiationPlanVO saveChangeNegotiationPlan(ChangeNegotiationPlanVO saveOrUpdateVO);

    /**
     * 变更单详情：主表连同八张扩展表的内容
     */
    ChangeNegotiationPlanVO queryChangeNegotiationPlanDetail(Long id);

    /**
     * 删除变更单连同其八张扩展表的行
     */
    void deleteChangeNegotiationPlan(List<ChangeNegotiationPlanVO> vos);
}
