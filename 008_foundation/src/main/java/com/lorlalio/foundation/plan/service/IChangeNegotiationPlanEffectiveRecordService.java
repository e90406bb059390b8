package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanEffectiveRecordEntity;
import com.lorlalio.foundation.plan.vo.ChangeNegotiationPlanEffectiveRecordVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 谈判策划创效记录变更单服务类
 *
 */
public interface IChangeNegotiationPlanEffectiveRecordService extends IBaseService<ChangeNegotiationPlanEffectiveRecordEntity> {

    /**
     * 保存变更单，并把所变更的创效记录标为变更中（changeState 2）
     */
    CommonResponse<ChangeNegotiationPlanEffectiveRecordVO> saveChange(ChangeNegotiationPlanEffectiveRecordVO saveorUpdateVO);

    /**
     * 删除变更单，并还原所变更创效记录的变更状态
     */
    CommonResponse<String> delete(List<ChangeNegotiationPlanEffectiveRecordVO> vos);
}
